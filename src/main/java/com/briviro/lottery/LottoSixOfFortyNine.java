/*
 * Draws six distinct numbers from 1 to 49 and reveals them one ball at a time, half a second
 * apart. onCreate binds the banner, collects the ball views and hides them, and calls
 * initializeNumbers before it starts the first NumberTimer. Each timer's onFinish shows and spins
 * the ball at numberId, advances numberId and starts a new timer. The timers therefore form a
 * chain that shares numberId, numbers and balls with the activity, and the chain stops once
 * numberId reaches the number count.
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

public class LottoSixOfFortyNine extends ActionBarActivity {

    @Bind(R.id.adView) AdView adView;

    /**
     * Passed to the ad request so the matching device receives test ads.
     */
    private String TEST_DEVICE = "YOUR_ADMOB_TEST_DEVICE_ID";
    TextView lotto6Of49BallOne;
    TextView lotto6Of49BallTwo;
    TextView lotto6Of49BallThree;
    TextView lotto6Of49BallFour;
    TextView lotto6Of49BallFive;
    TextView lotto6Of49BallSix;
    /**
     * The named fields are still null when this initializer runs, so every slot holds null until
     * onCreate assigns the views found in the layout.
     */
    private TextView[] balls = {lotto6Of49BallOne, lotto6Of49BallTwo,
            lotto6Of49BallThree, lotto6Of49BallFour,
            lotto6Of49BallFive, lotto6Of49BallSix};
    private int[] numbers = new int[6];
    private int numberId=0;
    private boolean locked = true;
    private Random r;
    private ArrayList<Integer> number;
    private NumberTimer numberTimer;
    /**
     * Milliseconds used both as the reveal interval and as each ball's animation length, so one
     * ball's spin ends as the next one appears.
     */
    private long time = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.lotto_6_49);

        // Must follow setContentView because the binder looks up adView in the inflated layout,
        // and loadAd below uses it at once.
        ButterKnife.bind(this);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
         AdRequest adRequest = new AdRequest.Builder()
                 .addTestDevice(TEST_DEVICE).build();
        adView.loadAd(adRequest);

        balls[0] = (TextView)findViewById(R.id.lotto_6_49_ball_one);
        balls[1] = (TextView)findViewById(R.id.lotto_6_49_ball_two);
        balls[2] = (TextView)findViewById(R.id.lotto_6_49_ball_three);
        balls[3] = (TextView)findViewById(R.id.lotto_6_49_ball_four);
        balls[4] = (TextView)findViewById(R.id.lotto_6_49_ball_five);
        balls[5] = (TextView)findViewById(R.id.lotto_6_49_ball_six);

        for (int i = 0; i<balls.length; i++) {
            // Hidden with GONE so that each ball first appears when its timer step fires.
            balls[i].setVisibility(View.GONE);
        }

        initializeNumbers();

        numberTimer=new NumberTimer(time, time);
        numberTimer.start();
    }

    public void initializeNumbers() {
        r = new Random();
        number = new ArrayList<Integer>();
        int temp;
        for (int i = 0; i<numbers.length; i++) {
            if (locked) {
                do {
                    // nextInt(49) yields 0 to 48, so adding one gives 1 to 49; a repeat, such as a
                    // second 17, is drawn again until it is unused.
                    temp=r.nextInt(49)+1;
                }
                while (number.contains(temp));
                number.add(temp);
            }
        }
        // Copies the numbers in draw order, so the balls show them unsorted.
        Object[] numberObject = number.toArray();
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = (Integer)numberObject[i];
        }
    }

    public void numberAnimator() {
        // Reads numberId, so onFinish must call this before it increments numberId.
        ObjectAnimator numberScaleX = ObjectAnimator.ofFloat(balls[numberId], "scaleX", 0f, 1f);
        numberScaleX.setDuration(time);
        numberScaleX.start();
        ObjectAnimator numberScaleY = ObjectAnimator.ofFloat(balls[numberId], "scaleY", 0f, 1f);
        numberScaleY.setDuration(time);
        numberScaleY.start();
        ObjectAnimator numberRotation = ObjectAnimator.ofFloat(balls[numberId], "rotation", 0f, 360f);
        numberRotation.setDuration(time);
        numberRotation.start();
    }

    public class NumberTimer extends CountDownTimer {

        public NumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //ignore
        }

        @Override
        public void onFinish() {
            // Example: with six balls, onFinish runs about every 500 ms. Balls 0 to 5 appear at
            // roughly 0.5 to 3 s, and the seventh call sees numberId 6 and stops the chain.
            if (numberId < numbers.length) {
                balls[numberId].setVisibility(View.VISIBLE);
                balls[numberId].setText(Integer.toString(numbers[numberId]));
                numberAnimator();
                numberId++;
                // Keeping the new timer in the field lets onDestroy cancel whichever timer is
                // still pending.
                numberTimer=new NumberTimer(time, time);
                numberTimer.start();
            }
            else {
                this.cancel();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero animation resources turn off the window transition when the user leaves this
        // screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the reveal chain and releases the banner once the screen is gone.
        numberTimer.cancel();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
