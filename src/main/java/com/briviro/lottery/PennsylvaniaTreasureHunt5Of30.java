/*
 * Draws five distinct numbers from 1 to 30 and reveals them one ball at a time, each half a second
 * after the last. onCreate binds the banner, collects and hides the five ball views, generates the
 * numbers, then starts a NumberTimer. Each timer's onFinish shows and spins the current ball,
 * advances the shared numberId and starts a new timer. The timers thus form a chain that stops
 * once all five balls are visible.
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

public class PennsylvaniaTreasureHunt5Of30 extends ActionBarActivity {
    @Bind(R.id.adView) AdView adView;

    /**
     * Handed to the ad request as the test device ID.
     */
    private String TEST_DEVICE = "YOUR_ADMOB_TEST_DEVICE_ID";
    TextView pennsylvaniaTreasureHunt5Of30BallOne;
    TextView pennsylvaniaTreasureHunt5Of30BallTwo;
    TextView pennsylvaniaTreasureHunt5Of30BallThree;
    TextView pennsylvaniaTreasureHunt5Of30BallFour;
    TextView pennsylvaniaTreasureHunt5Of30BallFive;
    /**
     * The named fields are still null when this runs, so the array starts with five nulls that
     * onCreate replaces with the layout's views.
     */
    private TextView[] balls = {pennsylvaniaTreasureHunt5Of30BallOne, pennsylvaniaTreasureHunt5Of30BallTwo,
            pennsylvaniaTreasureHunt5Of30BallThree, pennsylvaniaTreasureHunt5Of30BallFour,
            pennsylvaniaTreasureHunt5Of30BallFive};
    /**
     * Its length sets both the draw count and the reveal limit, and balls must have at least as
     * many slots.
     */
    private int[] numbers = new int[5];
    private int numberId=0;
    private boolean locked = true;
    private Random r;
    private ArrayList<Integer> number;
    private NumberTimer numberTimer;
    /**
     * One value in milliseconds serves as both the timer period and the animation duration.
     */
    private long time = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.pennsylvania_treasure_hunt_5_30);

        ButterKnife.bind(this);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
         AdRequest adRequest = new AdRequest.Builder()
             .addTestDevice(TEST_DEVICE).build();
        adView.loadAd(adRequest);


        balls[0] = (TextView)findViewById(R.id.pennsylvania_treasure_hunt_5_30_ball_one);
        balls[1] = (TextView)findViewById(R.id.pennsylvania_treasure_hunt_5_30_ball_two);
        balls[2] = (TextView)findViewById(R.id.pennsylvania_treasure_hunt_5_30_ball_three);
        balls[3] = (TextView)findViewById(R.id.pennsylvania_treasure_hunt_5_30_ball_four);
        balls[4] = (TextView)findViewById(R.id.pennsylvania_treasure_hunt_5_30_ball_five);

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
                    // nextInt(30) gives 0 to 29, so one is added to get 1 to 30; a number already
                    // in the list is drawn again.
                    temp=r.nextInt(30)+1;
                }
                while (number.contains(temp));
                number.add(temp);
            }
        }
        // toArray yields boxed Integers, which are unboxed below in draw order.
        Object[] numberObject = number.toArray();
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = (Integer)numberObject[i];
        }
    }

    public void numberAnimator() {
        // All three animations start together on balls[numberId], growing the ball from zero size
        // while turning it a full 360 degrees over time ms.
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
            // Trace: numberId values 0 to 4 each reveal a ball, at about 0.5, 1, 1.5, 2 and 2.5 s;
            // the call at about 3 s sees numberId 5 and ends the chain.
            if (numberId < numbers.length) {
                balls[numberId].setVisibility(View.VISIBLE);
                balls[numberId].setText(Integer.toString(numbers[numberId]));
                numberAnimator();
                numberId++;
                // Replacing the field keeps onDestroy's cancel aimed at the timer that is still
                // pending.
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
            // The banner resumes here and pauses in onStop, so it follows the screen's visibility
            // rather than its focus.
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero animation resources turn off the transition when the user leaves this screen.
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
