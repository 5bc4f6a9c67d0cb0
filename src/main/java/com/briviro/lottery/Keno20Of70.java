/*
 * Simulates a keno draw of twenty distinct numbers from 1 to 70 and reveals them one ball at a
 * time above a banner ad. onCreate binds the views, hides every ball, fills numbers through
 * initializeNumbers and starts a NumberTimer. Each timer's onFinish shows and animates the ball at
 * numberId, advances numberId and starts the next timer, so balls appear every 500 ms in draw
 * order. The lifecycle methods resume, pause and destroy the ad, and onDestroy also cancels the
 * pending timer.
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

public class Keno20Of70 extends ActionBarActivity {

    TextView keno20Of70BallOne;
    TextView keno20Of70BallTwo;
    TextView keno20Of70BallThree;
    TextView keno20Of70BallFour;
    TextView keno20Of70BallFive;
    TextView keno20Of70BallSix;
    TextView keno20Of70BallSeven;
    TextView keno20Of70BallEight;
    TextView keno20Of70BallNine;
    TextView keno20Of70BallTen;
    TextView keno20Of70BallEleven;
    TextView keno20Of70BallTwelve;
    TextView keno20Of70BallThirteen;
    TextView keno20Of70BallFourteen;
    TextView keno20Of70BallFifteen;
    TextView keno20Of70BallSixteen;
    TextView keno20Of70BallSeventeen;
    TextView keno20Of70BallEighteen;
    TextView keno20Of70BallNineteen;
    TextView keno20Of70BallTwenty;

    @Bind(R.id.adView) AdView adView;

    /**
     * Ball views in reveal order, so balls[k] shows numbers[k]; both arrays must have the same
     * length because onFinish indexes both with numberId.
     */
    private TextView[] balls;

    private ArrayList<Integer> number;
    private int[] numbers;
    /**
     * Index of the next ball to reveal, from 0 up to 20; at 20 every ball is shown and the chain
     * stops.
     */
    private int numberId;
    private boolean locked;
    private Random random;
    private NumberTimer numberTimer;
    /**
     * Milliseconds used both as the wait before each reveal and as the length of each ball's
     * animation.
     */
    private long time;

    private String TEST_DEVICE = "pub-XXXXXXXXXXXXXXXX";

    public Keno20Of70(){
        // The twenty ball fields are never assigned, so this array starts as twenty nulls;
        // onCreate overwrites every slot before anything reads it.
        balls = new TextView[]{keno20Of70BallOne, keno20Of70BallTwo, keno20Of70BallThree, keno20Of70BallFour, keno20Of70BallFive
                , keno20Of70BallSix, keno20Of70BallSeven, keno20Of70BallEight, keno20Of70BallNine, keno20Of70BallTen
                , keno20Of70BallEleven, keno20Of70BallTwelve, keno20Of70BallThirteen, keno20Of70BallFourteen, keno20Of70BallFifteen
                , keno20Of70BallSixteen, keno20Of70BallSeventeen, keno20Of70BallEighteen, keno20Of70BallNineteen, keno20Of70BallTwenty};

        numbers = new int[20];
        numberId = 0;
        locked = true;
        time = 500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.keno_20_70);
        // Binding has to follow setContentView because it looks up R.id.adView in the inflated
        // layout, and loadAd below needs adView set.
        ButterKnife.bind(this);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE).build();

        adView.loadAd(adRequest);

        balls[0] = (TextView) findViewById(R.id.keno_20_70_ball_one);
        balls[1] = (TextView) findViewById(R.id.keno_20_70_ball_two);
        balls[2] = (TextView) findViewById(R.id.keno_20_70_ball_three);
        balls[3] = (TextView) findViewById(R.id.keno_20_70_ball_four);
        balls[4] = (TextView) findViewById(R.id.keno_20_70_ball_five);
        balls[5] = (TextView) findViewById(R.id.keno_20_70_ball_six);
        balls[6] = (TextView) findViewById(R.id.keno_20_70_ball_seven);
        balls[7] = (TextView) findViewById(R.id.keno_20_70_ball_eight);
        balls[8] = (TextView) findViewById(R.id.keno_20_70_ball_nine);
        balls[9] = (TextView) findViewById(R.id.keno_20_70_ball_ten);
        balls[10] = (TextView) findViewById(R.id.keno_20_70_ball_eleven);
        balls[11] = (TextView) findViewById(R.id.keno_20_70_ball_twelve);
        balls[12] = (TextView) findViewById(R.id.keno_20_70_ball_thirteen);
        balls[13] = (TextView) findViewById(R.id.keno_20_70_ball_fourteen);
        balls[14] = (TextView) findViewById(R.id.keno_20_70_ball_fifteen);
        balls[15] = (TextView) findViewById(R.id.keno_20_70_ball_sixteen);
        balls[16] = (TextView) findViewById(R.id.keno_20_70_ball_seventeen);
        balls[17] = (TextView) findViewById(R.id.keno_20_70_ball_eighteen);
        balls[18] = (TextView) findViewById(R.id.keno_20_70_ball_nineteen);
        balls[19] = (TextView) findViewById(R.id.keno_20_70_ball_twenty);

        // Every ball starts hidden so that each one appears only when the timer reaches its index.
        for (int i = 0; i < balls.length; i ++) {
            balls[i].setVisibility(View.GONE);
        }

        initializeNumbers();

        // millisInFuture equals the interval, so each timer just waits 500 ms and then calls
        // onFinish; onTick does nothing.
        numberTimer = new NumberTimer(time, time);
        numberTimer.start();
    }

    /**
     * Draws by rejection: each pass picks a random value and retries while it is already in
     * number, then the list is copied into numbers.
     */
    public void initializeNumbers() {
        // This method generates the winning numbers
        random = new Random();
        number = new ArrayList<>();//ArrayList to store the generated numbers
        int j;

        // Generate random numbers
        for (int i = 0; i < numbers.length; i++) {
            if (locked) {
                do {
                    // nextInt(70) returns 0 to 69, so adding one gives 1 to 70, e.g. 69 becomes
                    // 70. At most 19 values are taken before any pass, so a free value always
                    // exists and the retry ends with probability one.
                    j = random.nextInt(70) + 1;
                } while (number.contains(j));//Chooses a random number between 1-70
                number.add(j);//and adds it to the list
            }
        }
        // drawn holds exactly numbers.length entries only because locked is true on every pass; a
        // shorter list would make drawn[i] below index past its end.
        Object[] drawn = number.toArray();
        //convert the ArrayList to an array for simplicity

        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = (int) drawn[i];
        }
    }

    /**
     * Grows the ball at numberId from zero to full size on both axes while turning it once, the
     * three animators running together for time ms; it reads numberId, so onFinish must call it
     * before incrementing.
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
     * Each instance fires onFinish once after time ms and, while balls remain, starts its
     * successor. Ball k appears at about (k + 1) x 500 ms, so the twentieth shows near 10 000 ms
     * and a 21st timer ends the chain near 10 500 ms.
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
