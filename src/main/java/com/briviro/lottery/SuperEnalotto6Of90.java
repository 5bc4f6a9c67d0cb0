/*
 * Shows six distinct random numbers from 1 to 90 one at a time on a landscape screen under a
 * banner ad. onCreate binds views, hides every ball, draws the numbers with initializeNumbers and
 * starts a NumberTimer. Each timer's onFinish reveals and animates the ball at numberId, advances
 * that index and starts a fresh timer, so the balls appear at half-second steps. The activity and
 * its inner timer share numberId, numbers and balls, and the ad follows the start, stop and
 * destroy callbacks.
 */
package com.briviro.lottery;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class SuperEnalotto6Of90 extends ActionBarActivity
{
    private Random random;
    private ArrayList<Integer> number;
    private NumberTimer numberTimer;

    @Bind(R.id.adView) AdView adView;

    TextView superEnalotto6Of90BallOne;
    TextView superEnalotto6Of90BallTwo;
    TextView superEnalotto6Of90BallThree;
    TextView superEnalotto6Of90BallFour;
    TextView superEnalotto6Of90BallFive;
    TextView superEnalotto6Of90BallSix;

    private String TEST_DEVICE = "YOUR_TEST_DEVICE_ID";

    /**
     * These entries copy the ball fields while they are still null; onCreate overwrites every slot
     * by id before anything reads the array.
     */
    private TextView[] balls = {superEnalotto6Of90BallOne, superEnalotto6Of90BallTwo,
            superEnalotto6Of90BallThree, superEnalotto6Of90BallFour, superEnalotto6Of90BallFive,
            superEnalotto6Of90BallSix};

    private int[] numbers = new int[6];

    /**
     * Index of the next ball to reveal, read by numberAnimator and advanced by onFinish from 0 up
     * to 6.
     */
    private int numberId = 0;

    private boolean locked = true;

    /**
     * Milliseconds used both as the gap between reveals and as each ball's animation length.
     */
    private long time = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Keep the screen in landscape orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setContentView(R.layout.super_enalotto_6_90);
        // Must follow setContentView so the generated binder finds the ad view in the inflated
        // layout, and must precede loadAd, which uses adView.
        ButterKnife.bind(this);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE).build();
        adView.loadAd(adRequest);

        balls[0] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_one);
        balls[1] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_two);
        balls[2] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_three);
        balls[3] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_four);
        balls[4] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_five);
        balls[5] = (TextView) findViewById(R.id.super_enalotto_6_90_ball_six);

        for (int i = 0; i < balls.length; ++i)
        {
            balls[i].setVisibility(View.GONE);
        }

        // Fills numbers before the first timer can finish and read them.
        initializeNumbers();

        //Initialize the timer
        numberTimer = new NumberTimer(time, time);
        numberTimer.start();
    }

    /**
     * Its length equals its interval, so each instance is a single 500 ms delay ending in
     * onFinish, and onTick does nothing.
     */
    public class NumberTimer extends CountDownTimer
    {
        public NumberTimer(long startTime, long interval)
        {
            super(startTime, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {}

        @Override
        public void onFinish()
        {
            // Reveals happen at 500, 1000 and on to 3000 ms; the seventh timer finishes at 3500 ms
            // with numberId equal to 6 and takes the else branch, ending the chain.
            if (numberId < numbers.length)
            {
                //Display numbers one by one
                balls[numberId].setVisibility(View.VISIBLE);
                // numberAnimator below acts on balls[numberId], so it has to run before the index
                // is advanced.
                balls[numberId].setText(Integer.toString(numbers[numberId]));

                //Animate number balls
                numberAnimator();

                //Keep track of the number id
                ++numberId;

                //Redo timer for next number to appear
                numberTimer = new NumberTimer(time, time);
                // Storing the new timer in the field lets onDestroy cancel whichever timer is
                // pending.
                numberTimer.start();
            }
            else
            {
                //Cancel timer and stop
                cancel();
            }
        }
    }

    public void initializeNumbers()
    {
        //Initialize the random
        random = new Random();

        //Initialize the number list
        number = new ArrayList<Integer>();

        //Generates a non-repeating list of numbers then stores them in an array
        for (int i = 0; i < numbers.length; ++i)
        {
            if (locked)
            {
                int randomNumber;

                // Redraws until the value is not yet in the list; nextInt(90) + 1 gives 1 to 90,
                // and contains compares boxed Integers by value.
                do
                {
                    //Get a random number
                    randomNumber = random.nextInt(90) + 1;
                }
                while (number.contains(randomNumber));

                //Add the number
                number.add(randomNumber);
            }
        }

        //Set the array with unique number values
        Object[] temp = number.toArray();
        // Each pass above added one value while locked is true, so temp holds numbers.length
        // entries and each cast unboxes a drawn number.
        for (int i = 0; i < numbers.length; ++i)
        {
            numbers[i] = (Integer) temp[i];
        }
    }

    /**
     * Grows the current ball from zero to full size while spinning it once, with all three
     * animators started together over time milliseconds.
     */
    public void numberAnimator()
    {
        //Animate number balls
        ObjectAnimator numberScaleX = ObjectAnimator.ofFloat(balls[numberId], "scaleX", 0, 1);
        numberScaleX.setDuration(time);
        numberScaleX.start();

        ObjectAnimator numberScaleY = ObjectAnimator.ofFloat(balls[numberId], "scaleY", 0, 1);
        numberScaleY.setDuration(time);
        numberScaleY.start();

        ObjectAnimator numberRotation = ObjectAnimator.ofFloat(balls[numberId], "rotation", 0, 360);
        numberRotation.setDuration(time);
        numberRotation.start();
    }


    @Override
    protected void onStart()
    {
        super.onStart();

        // The banner resumes here and pauses in onStop, tying ad activity to the screen being
        // visible.
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        //Disable the transition animation
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if (adView != null)
        {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Ends the reveal chain and releases the banner once the screen is gone.
        numberTimer.cancel();
        if (adView != null)
        {
            adView.destroy();
        }
        // The base class runs last, after the pending timer and the banner are released.
        super.onDestroy();
    }
}
