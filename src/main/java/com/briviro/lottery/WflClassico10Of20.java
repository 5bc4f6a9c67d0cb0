/*
 * Shows ten distinct random numbers from 1 to 20 one at a time on a landscape screen under a
 * banner ad. onCreate binds views, hides all ten balls, draws the numbers with initializeNumbers
 * and starts a NumberTimer. Each timer's onFinish makes the ball at numberId visible, animates it,
 * moves the index on and starts a new timer, giving one reveal every half second. numberId,
 * numbers and balls are shared by the activity and its inner timer, and the ad view tracks the
 * start, stop and destroy callbacks.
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

public class WflClassico10Of20 extends ActionBarActivity
{
    private Random random;
    private ArrayList<Integer> number;
    private NumberTimer numberTimer;

    @Bind(R.id.adView) AdView adView;

    TextView wflClassico10Of20BallOne;
    TextView wflClassico10Of20BallTwo;
    TextView wflClassico10Of20BallThree;
    TextView wflClassico10Of20BallFour;
    TextView wflClassico10Of20BallFive;
    TextView wflClassico10Of20BallSix;
    TextView wflClassico10Of20BallSeven;
    TextView wflClassico10Of20BallEight;
    TextView wflClassico10Of20BallNine;
    TextView wflClassico10Of20BallTen;

    private String TEST_DEVICE = "YOUR_TEST_DEVICE_ID";

    /**
     * At field initialisation these entries are the still-null ball fields; onCreate replaces all
     * ten slots by id before use.
     */
    private TextView[] balls = {wflClassico10Of20BallOne, wflClassico10Of20BallTwo,
            wflClassico10Of20BallThree, wflClassico10Of20BallFour, wflClassico10Of20BallFive,
            wflClassico10Of20BallSix, wflClassico10Of20BallSeven, wflClassico10Of20BallEight,
            wflClassico10Of20BallNine, wflClassico10Of20BallTen};

    private int[] numbers = new int[10];

    /**
     * Index of the next ball to reveal; numberAnimator reads it and onFinish raises it from 0 up
     * to 10.
     */
    private int numberId = 0;

    private boolean locked = true;

    /**
     * Milliseconds used both for the gap between reveals and for each ball's animation.
     */
    private long time = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Keep the screen in landscape orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setContentView(R.layout.wfl_classico_10_20);
        // Must come after setContentView so the binder can find the ad view, and before loadAd,
        // which needs adView set.
        ButterKnife.bind(this);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE).build();
        adView.loadAd(adRequest);

        balls[0] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_one);
        balls[1] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_two);
        balls[2] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_three);
        balls[3] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_four);
        balls[4] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_five);
        balls[5] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_six);
        balls[6] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_seven);
        balls[7] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_eight);
        balls[8] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_nine);
        balls[9] = (TextView) findViewById(R.id.wfl_classico_10_20_ball_ten);

        for (int i = 0; i < balls.length; ++i)
        {
            balls[i].setVisibility(View.GONE);
        }

        // Draws the numbers before the first timer finishes and reads them.
        initializeNumbers();

        //Initialize the timer
        numberTimer = new NumberTimer(time, time);
        numberTimer.start();
    }

    /**
     * Constructed with equal length and interval, each instance is one 500 ms delay ending in
     * onFinish, with onTick left empty.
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
            // Ten reveals land at 500, 1000 and on to 5000 ms; the eleventh timer finishes at 5500
            // ms with numberId equal to 10 and stops instead.
            if (numberId < numbers.length)
            {
                //Display numbers one by one
                balls[numberId].setVisibility(View.VISIBLE);
                // numberAnimator below targets balls[numberId], so the increment has to come after
                // it.
                balls[numberId].setText(Integer.toString(numbers[numberId]));

                //Animate number balls
                numberAnimator();

                //Keep track of the number id
                ++numberId;

                //Redo timer for next number to appear
                numberTimer = new NumberTimer(time, time);
                // Keeping the latest timer in the field lets onDestroy cancel the one still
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

                // Retries until the value is new to the list; nextInt(20) + 1 yields 1 to 20, and
                // with ten of twenty drawn, the last draw still has eleven free values, so the
                // loop ends.
                do
                {
                    //Get a random number
                    randomNumber = random.nextInt(20) + 1;
                }
                while (number.contains(randomNumber));

                //Add the number
                number.add(randomNumber);
            }
        }

        //Set the array with unique number values
        Object[] temp = number.toArray();
        // Each pass above appended one value while locked is true, so temp has ten entries and
        // every cast unboxes a drawn number.
        for (int i = 0; i < numbers.length; ++i)
        {
            numbers[i] = (Integer) temp[i];
        }
    }

    /**
     * Scales the current ball up from nothing to full size while rotating it once, with the three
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

        // The banner resumes here and pauses in onStop, so ad activity follows the screen's
        // visibility.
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
        // The base class is called last, after the pending timer is cancelled and the banner
        // destroyed.
        super.onDestroy();
    }
}
