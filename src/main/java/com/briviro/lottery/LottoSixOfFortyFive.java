/*
 * Simulates a lotto draw of six distinct numbers from 1 to 45 and reveals them one ball at a time
 * above a banner ad. onCreate binds the views, hides every ball, fills numbers through
 * initializeNumbers and starts a NumberTimer. Each timer's onFinish shows and animates the ball at
 * numberId, advances it and starts the next timer, so balls appear every 500 ms in draw order.
 * onDestroy cancels the pending timer and destroys the ad.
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

public class LottoSixOfFortyFive extends ActionBarActivity {

    TextView lotto6Of45BallOne;
    TextView lotto6Of45BallTwo;
    TextView lotto6Of45BallThree;
    TextView lotto6Of45BallFour;
    TextView lotto6Of45BallFive;
    TextView lotto6Of45BallSix;

    @Bind(R.id.adView) AdView adView;

    /**
     * Ball views in reveal order, so balls[k] shows numbers[k]; both arrays must have the same
     * length because onFinish indexes both with numberId.
     */
    private TextView[] balls;

    private ArrayList<Integer> number;
    private int[] numbers;
    /**
     * Index of the next ball to reveal, from 0 up to 6; at 6 every ball is shown and the chain
     * stops.
     */
    private int numberId;
    private boolean locked;
    private Random random;
    private NumberTimer numberTimer;
    private long time;

    private String TEST_DEVICE = "pub-XXXXXXXXXXXXXXXX";

    public LottoSixOfFortyFive(){
        // The six ball fields are never assigned, so this array starts as six nulls; onCreate
        // overwrites every slot before anything reads it.
        balls = new TextView[]{lotto6Of45BallOne, lotto6Of45BallTwo, lotto6Of45BallThree, lotto6Of45BallFour, lotto6Of45BallFive
                , lotto6Of45BallSix};

        numbers = new int[6];
        numberId = 0;
        locked = true;
        time = 500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.lotto_6_45);
        // Binding has to follow setContentView because it looks up R.id.adView in the inflated
        // layout.
        ButterKnife.bind(this);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE).build();

        adView.loadAd(adRequest);

        balls[0] = (TextView) findViewById(R.id.lotto_6_45_ball_one);
        balls[1] = (TextView) findViewById(R.id.lotto_6_45_ball_two);
        balls[2] = (TextView) findViewById(R.id.lotto_6_45_ball_three);
        balls[3] = (TextView) findViewById(R.id.lotto_6_45_ball_four);
        balls[4] = (TextView) findViewById(R.id.lotto_6_45_ball_five);
        balls[5] = (TextView) findViewById(R.id.lotto_6_45_ball_six);

        for (int i = 0; i < balls.length; i ++) {
            balls[i].setVisibility(View.GONE);
        }

        initializeNumbers();

        // millisInFuture equals the interval, so each timer just waits 500 ms and then calls
        // onFinish.
        numberTimer = new NumberTimer(time, time);
        numberTimer.start();
    }

    public void initializeNumbers() {
        // This method generates the winning numbers
        random = new Random();
        number = new ArrayList<>();//ArrayList to store the generated numbers
        int j;

        // Generate random numbers
        for (int i = 0; i < numbers.length; i++) {
            if (locked) {
                do {
                    // nextInt(45) returns 0 to 44, so adding one gives 1 to 45. At most 5 values
                    // are taken before any pass, so the retry ends with probability one.
                    j = random.nextInt(45) + 1;
                } while (number.contains(j));//Chooses a random number between 1-45
                number.add(j);//and adds it to the list
            }
        }
        // drawn holds exactly six entries only because locked is true on every pass; a shorter
        // list would make drawn[i] below index past its end.
        Object[] drawn = number.toArray();
        //convert the ArrayList to an array for simplicity

        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = (int) drawn[i];
        }
    }

    /**
     * Reads numberId, so onFinish must call it before incrementing; the three animators run
     * together for time ms.
     */
    public void numberAnimator() {
        //  Animates each number
        ObjectAnimator animator = ObjectAnimator.ofFloat(balls[numberId], "scaleX", 0, 1);
        animator.setDuration(time);
        animator.start();
        animator = ObjectAnimator.ofFloat(balls[numberId], "scaleY", 0, 1);
        animator.setDuration(time);
        animator.start();
        animator = ObjectAnimator.ofFloat(balls[numberId], "rotation", 0, 360);
        animator.setDuration(time);
        animator.start();
    }

    /**
     * Ball k appears at about (k + 1) x 500 ms, so the sixth shows near 3000 ms and a seventh
     * timer ends the chain near 3500 ms.
     */
    public class NumberTimer extends CountDownTimer {
        public NumberTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //Animation is started in the Timer class
            if (numberId < numbers.length) {
                balls[numberId].setVisibility(View.VISIBLE);
                balls[numberId].setText(Integer.toString(numbers[numberId]));
                numberAnimator();
                numberId++;
                // Keeping the newest timer in numberTimer lets onDestroy cancel the one still
                // pending.
                numberTimer = new NumberTimer(time, time);
                numberTimer.start();
            } else {
                // Reached once numberId equals numbers.length; no new timer is started, so the
                // chain ends here.
                cancel();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Restart the AdMob banner ad
        if (adView != null)
            adView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remove the animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onDestroy() {
        // Ends the reveal chain and releases the banner once the screen is gone.
        numberTimer.cancel();
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
