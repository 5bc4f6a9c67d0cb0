/*
 * Runs one parameterized Robolectric test per generator screen, with each row from screens()
 * passed to the constructor in order. The test clicks the menu button and checks that the started
 * intent names the expected screen class. It then starts that screen from the same intent and
 * steps the main looper in half-second slices, counting visible balls. Finally it checks that the
 * n ball texts are distinct numbers from 1 to m.
 */
package com.briviro.lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.rey.material.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class GeneratorTest {

    /**
     * The name pattern "{1}" uses each row's second element, the screen class, as the test name.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Each row holds the button id, screen class, ball count n and highest number m, in the
        // order the constructor takes them.
        return Arrays.asList(new Object[][] {
                {R.id.lotto_6_49, LottoSixOfFortyNine.class, 6, 49},
                {R.id.lotto_6_45, LottoSixOfFortyFive.class, 6, 45},
                {R.id.wfl_classico_10_20, WflClassico10Of20.class, 10, 20},
                {R.id.super_enalotto_6_90, SuperEnalotto6Of90.class, 6, 90},
                {R.id.keno_20_70, Keno20Of70.class, 20, 70},
                {R.id.kino_20_80, Kino20Of80.class, 20, 80},
                {R.id.pennsylvania_treasure_hunt_5_30, PennsylvaniaTreasureHunt5Of30.class, 5, 30},
        });
    }

    private final int button;
    private final Class<? extends Activity> screen;
    /**
     * Expected count of balls, and of distinct numbers drawn.
     */
    private final int n;
    /**
     * Inclusive upper bound of a drawn number; the lower bound is 1.
     */
    private final int m;

    public GeneratorTest(int button, Class<? extends Activity> screen, int n, int m) {
        this.button = button;
        this.screen = screen;
        this.n = n;
        this.m = m;
    }

    /**
     * Walks the view tree depth-first and collects only widgets of the imported material TextView
     * type, in layout order. A plain framework TextView is not an instance of that type, so it is
     * skipped.
     */
    private static void collectBalls(View view, List<TextView> balls) {
        if (view instanceof TextView) {
            balls.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBalls(((ViewGroup) view).getChildAt(i), balls);
            }
        }
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE balls both count as hidden.
     */
    private static int shown(List<TextView> balls) {
        int shown = 0;
        for (TextView ball : balls) {
            if (ball.getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void revealsNDistinctNumbersOneBallEveryHalfSecond() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // The started intent is recorded rather than launched, so the screen is built by hand
        // below.
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());

        // paused, so the ball animations do not move the clock
        ShadowChoreographer.setPaused(true);
        // Passing the recorded intent gives the screen the same extras it would get from a real
        // launch.
        Activity game = Robolectric.buildActivity(screen, opened).setup().get();
        assertTrue(game.findViewById(R.id.adView).isShown());
        List<TextView> balls = new ArrayList<>();
        collectBalls(game.getWindow().getDecorView(), balls);
        assertEquals(n, balls.size());

        // Each step asserts before idling. For n=6, steps 0 to 7 expect 0,1,2,3,4,5,6,6, and the
        // last check proves no seventh ball appears.
        for (int step = 0; step <= n + 1; step++) {
            assertEquals(Math.min(step, n), shown(balls));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Set<Integer> drawn = new HashSet<>();
        for (TextView ball : balls) {
            // A non-numeric text throws NumberFormatException and fails the test.
            int number = Integer.parseInt(ball.getText().toString());
            assertTrue(number >= 1 && number <= m);
            drawn.add(number);
        }
        // The set collapses duplicates, so a size of n proves every ball differs.
        assertEquals(n, drawn.size());
    }
}
