/*
 * Robolectric tests of the menu activity, which is always started from the launcher intent the
 * manifest declares. They cover the menu's orientation and banner, the offer dialog and whether it
 * returns on the next launch, and the best6 button across three install states. They also check
 * the double-tap guard on each generator button. ShadowAlertDialog keeps the latest dialog in
 * static state, so tests reset it between launches; a later null then proves the second launch
 * showed no dialog.
 */
package com.briviro.lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does, from the manifest's launcher intent. */
    private ActivityController<MainActivity> launch() {
        // This resolves only if the package manager knows a MAIN/LAUNCHER activity for the
        // package; a null result fails the test.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /**
     * Idling after the click runs any work the button listener posted to the main thread. The
     * dialog is returned so callers can still read its title.
     */
    private static AlertDialog clickInLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    /**
     * Registers an activity named "<package>.Main" with a MAIN/LAUNCHER filter, which is enough
     * for getLaunchIntentForPackage to resolve that package.
     */
    private void install(String packageName) throws Exception {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private Intent clickBest6(ActivityController<MainActivity> menu) {
        menu.get().findViewById(R.id.best6).performClick();
        shadowOf(getMainLooper()).idle();
        // Gives null when the click started no activity, for example when it only showed a dialog.
        return shadowOf(menu.get()).getNextStartedActivity();
    }

    @Test
    public void startShowsMenuWithBannerAndOffer() {
        MainActivity menu = launch().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, menu.getRequestedOrientation());
        assertTrue(menu.adView.isShown());
        // The offer is expected to appear on start without any interaction.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals(app.getString(R.string.double_dot_title), shadowOf(offer).getTitle());
    }

    @Test
    public void dontShowKeepsOfferAwayOnNextLaunch() {
        launch();
        // The negative button is the "don't show" choice, and it must outlive this activity
        // instance to affect the next launch.
        clickInLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        ShadowAlertDialog.reset();

        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadOpensOfferPageAndKeepsOffer() {
        MainActivity menu = launch().get();
        clickInLatestDialog(AlertDialog.BUTTON_POSITIVE);

        // The positive button opens the offer's page with a VIEW intent, yet the next launch still
        // shows the offer.
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getString(R.string.double_dot_url), opened.getDataString());
        ShadowAlertDialog.reset();
        launch();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void best6OpensStoreDialogThenFreeAppThenProApp() throws Exception {
        ActivityController<MainActivity> menu = launch();

        // With neither best6 package installed, the click starts nothing and shows the store
        // dialog instead.
        assertNull(clickBest6(menu));
        AlertDialog stores = clickInLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.best6), shadowOf(stores).getTitle());
        assertEquals(app.getString(R.string.best6_pro_play_store_url),
                shadowOf(menu.get()).getNextStartedActivity().getDataString());
        // No new best6 click comes between the two button clicks, so both land on the dialog that
        // is latest after the first click.
        clickInLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.best6_play_store_url),
                shadowOf(menu.get()).getNextStartedActivity().getDataString());

        // installs are noticed when the menu comes back to the front
        install("com.briviro.best6");
        // Installs are only checked when the menu returns to the front, so a pause and resume is
        // needed after install().
        menu.pause().resume();
        Intent free = clickBest6(menu);
        assertEquals("com.briviro.best6", free.getComponent().getPackageName());
        assertTrue(free.hasCategory(Intent.CATEGORY_LAUNCHER));

        install("com.briviro.best6.pro");
        menu.pause().resume();
        // With both packages installed, the pro app wins over the free one.
        assertEquals("com.briviro.best6.pro", clickBest6(menu).getComponent().getPackageName());
    }

    @Test
    public void eachMenuButtonOpensItsGeneratorOncePerDoubleTap() {
        MainActivity menu = launch().get();
        // Paired by index with screens, so both arrays must keep the same length and order.
        int[] buttons = {R.id.lotto_6_49, R.id.lotto_6_45, R.id.wfl_classico_10_20,
                R.id.super_enalotto_6_90, R.id.keno_20_70, R.id.kino_20_80,
                R.id.pennsylvania_treasure_hunt_5_30};
        Class<?>[] screens = {LottoSixOfFortyNine.class, LottoSixOfFortyFive.class,
                WflClassico10Of20.class, SuperEnalotto6Of90.class, Keno20Of70.class,
                Kino20Of80.class, PennsylvaniaTreasureHunt5Of30.class};

        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // The second click of the pair must start nothing.
            assertNull(shadowOf(menu).getNextStartedActivity());
            // Runs queued main-thread work before the next button's pair of clicks.
            shadowOf(getMainLooper()).idle();
        }
    }
}
