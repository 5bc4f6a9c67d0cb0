/*
 * Acts as the app's menu screen. Seven click handlers each start one drawing activity. The best6
 * handler launches an installed companion package, preferring the pro one; if neither is
 * installed, it shows a dialog that links to both store pages. initializeApp refreshes the
 * installed flags in onStart and onResume, so best6 reads current values. A preference stored
 * under DoubleDot decides on each onCreate whether a download dialog appears, and that dialog's
 * negative button clears the flag for good.
 */
package com.briviro.lottery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {

    @Bind(R.id.adView) AdView adView;

    /**
     * Given to the ad request as a test device ID.
     */
    private String TEST_DEVICE = "YOUR_ADMOB_TEST_DEVICE_ID";

    /**
     * Activity-private preferences from getPreferences. The editor is kept in a field so that the
     * dialog button can write through it later.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    /**
     * Defaults to true, so the download dialog shows until the user opts out.
     */
    private boolean double_dot = true;

    private Intent best6FreeApp;
    /**
     * Set by initializeApp; it is true only when the package manager returned a launch intent for
     * the free companion.
     */
    private boolean best6Free;

    private Intent best6ProApp;
    private boolean best6Pro;

    @OnClick(R.id.lotto_6_49) void lotto6Of49() {
        Intent lotto6of49Intent = new Intent(this, LottoSixOfFortyNine.class);
        startActivity(lotto6of49Intent);
    }

    @OnClick(R.id.lotto_6_45) void lotto6Of45() {
        Intent lotto6of45Intent = new Intent(this, LottoSixOfFortyFive.class);
        startActivity(lotto6of45Intent);
    }

    @OnClick(R.id.wfl_classico_10_20) void wflClassico10Of20() {
        Intent wflClassico10of20Intent = new Intent(this, WflClassico10Of20.class);
        startActivity(wflClassico10of20Intent);
    }

    @OnClick(R.id.super_enalotto_6_90) void superEnalotto6Of90() {
        Intent superEnalotto6of90Intent = new Intent(this, SuperEnalotto6Of90.class);
        startActivity(superEnalotto6of90Intent);
    }

    @OnClick(R.id.keno_20_70) void keno20Of70() {
        Intent keno20of70Intent = new Intent(this, Keno20Of70.class);
        startActivity(keno20of70Intent);
    }

    @OnClick(R.id.kino_20_80) void kino20Of80() {
        Intent kino20of80Intent = new Intent(this, Kino20Of80.class);
        startActivity(kino20of80Intent);
    }

    @OnClick(R.id.pennsylvania_treasure_hunt_5_30) void pennsylvaniaTreasureHunt5Of30() {
        Intent pennsylvaniaTreasureHunt5of30Intent = new Intent(this, PennsylvaniaTreasureHunt5Of30.class);
        startActivity(pennsylvaniaTreasureHunt5of30Intent);
    }

    @OnClick(R.id.best6) void best6() {
        // Pro is checked first, so when both companions are installed the pro one starts; when
        // neither is installed, the store dialog opens.
        if (best6Pro) {
            best6ProApp.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(best6ProApp);
        }
        else {
            if (best6Free) {
                best6FreeApp.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(best6FreeApp);
            }
            else {
                best6Message();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_main);

        // Runs after setContentView so that adView exists before loadAd uses it.
        ButterKnife.bind(this);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
         AdRequest adRequest = new AdRequest.Builder()
                 .addTestDevice(TEST_DEVICE).build();
        adView.loadAd(adRequest);

        sp=this.getPreferences(Context.MODE_PRIVATE);
        edit=sp.edit();

        // Example: on first launch the key is missing, so true is written and committed and the
        // dialog shows. After the user taps the don't-show button, false is stored, this branch
        // reads it, and no dialog appears.
        if(sp.contains("DoubleDot")) {
            double_dot=sp.getBoolean("DoubleDot", double_dot);
        }
        else {
            edit.putBoolean("DoubleDot", double_dot);
            edit.commit();
        }

        if (double_dot) {
            DoubleDotMessage();
        }
    }

    public void initializeApp() {
        PackageManager pm = this.getPackageManager();

        try {
            // getLaunchIntentForPackage signals an absent package by returning null; the null
            // check turns that into the exception so that one catch block clears the flag.
            best6FreeApp = pm.getLaunchIntentForPackage("com.briviro.best6");
            // Set before the check, so the flag ends true only when no exception follows.
            best6Free = true;
            if (best6FreeApp == null) {
                throw new PackageManager.NameNotFoundException();
            }
        }
        catch (PackageManager.NameNotFoundException nnfe) {
            best6Free = false;
        }

        try {
            // Same test for the pro package, in its own try block so that a missing free app does
            // not skip it.
            best6ProApp = pm.getLaunchIntentForPackage("com.briviro.best6.pro");
            best6Pro = true;
            if (best6ProApp == null) {
                throw new PackageManager.NameNotFoundException();
            }
        }
        catch (PackageManager.NameNotFoundException nnfe) {
            best6Pro = false;
        }
    }

    public void best6Message() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(R.string.best6);

        alertDialogBuilder.setMessage(R.string.best6_message);

        // The positive button opens the pro store page and the negative button the free one, each
        // as an ACTION_VIEW on a URL taken from string resources.
        alertDialogBuilder.setPositiveButton(R.string.best6_pro,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent proIntent = new Intent(Intent.ACTION_VIEW);
                        proIntent.setData(Uri.parse(getString(R.string.best6_pro_play_store_url)));
                        startActivity(proIntent);
                    }
                });

        alertDialogBuilder.setNegativeButton(R.string.best6_free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent freeIntent = new Intent(Intent.ACTION_VIEW);
                        freeIntent.setData(Uri.parse(getString(R.string.best6_play_store_url)));
                        startActivity(freeIntent);
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    public void DoubleDotMessage() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(R.string.double_dot_title);

        alertDialogBuilder.setMessage(R.string.double_dot_message);

        alertDialogBuilder.setPositiveButton(R.string.double_dot_dowload,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent doubleDotIntent = new Intent(Intent.ACTION_VIEW);
                        doubleDotIntent.setData(Uri.parse(getString(R.string.double_dot_url)));
                        startActivity(doubleDotIntent);
                    }
                });

        // Only this choice stores false. Closing the dialog any other way leaves the flag true, so
        // the dialog returns on the next onCreate.
        alertDialogBuilder.setNegativeButton(R.string.double_dot_dont_show,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // commit writes synchronously, so the choice is saved by the time this
                        // handler returns.
                        edit.putBoolean("DoubleDot", false);
                        edit.commit();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adView != null) {
            adView.resume();
        }
        // Refreshed on each start so that a companion installed while away is found; onResume
        // repeats the same refresh.
        initializeApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        initializeApp();
    }

    @Override
    protected void onPause() {
        // Pauses the banner while the screen is hidden and turns off the exit transition
        // animation.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
