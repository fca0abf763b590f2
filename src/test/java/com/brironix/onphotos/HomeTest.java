/*
 * Drives the home screen under Robolectric. Each test calls Device.reset in setUp, builds a fresh
 * activity through home(), clicks a view by id, then inspects either the next started intent or
 * the latest dialog. The two helpers read that intent differently. clickAndFollow goes through
 * Device.nextStarted and is used where an online click first passes an ad step. clickAndCheck
 * reads the activity shadow directly, for offline clicks that start their screen at once. The exit
 * and permission tests press dialog buttons in sequence, because each later check depends on the
 * dialog the earlier step left showing.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: its buttons, links, exit dialog and storage permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // Runs before each test, so every test starts from what Device.reset sets rather than from
        // flags a previous test changed.
        Device.reset();
    }

    PN_HomeActivity home() {
        // setup() takes the activity through create, start and resume, so its click listeners and
        // its storage permission request exist before the test touches it.
        return Robolectric.buildActivity(PN_HomeActivity.class).setup().get();
    }

    /**
     * Used for clicks that may start the next screen only after the ad step; the started intent is
     * taken through Device.nextStarted, and its component class name is returned for comparison.
     */
    static String clickAndFollow(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return Device.nextStarted(activity).getComponent().getClassName();
    }

    /**
     * Reads the next started intent straight from the shadow, so it only fits clicks that start an
     * activity synchronously; if nothing was started, getNextStartedActivity returns null and this
     * call throws NullPointerException.
     */
    static String clickAndCheck(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineButtonsPassThroughTheInterstitialFlow() throws Exception {
        Device.online(true);
        PN_HomeActivity home = home();
        // The status click is checked mid-flow: the progress dialog must be showing before the
        // next activity is reported.
        home.findViewById(R.id.rl_status).performClick();
        assertTrue(AdManager.progressDialog.isShowing());
        assertEquals(PN_StatusActivity.class.getName(), Device.nextStarted(home).getComponent().getClassName());
        assertEquals(PN_MyCreationActivity.class.getName(), clickAndFollow(home, R.id.rl_creation));
        // Photo goes through the home screen's own interstitial, loaded at start.
        assertEquals(PhotoStatusActivity.class.getName(), clickAndFollow(home, R.id.rl_photo));
    }

    @Test
    public void offlineWithoutAdsButtonsOpenAtOnce() {
        Device.online(false);
        // With no connection and live_ads off, every button is expected to start its screen
        // synchronously, which clickAndCheck requires.
        AdIds.live_ads = false;
        PN_HomeActivity home = home();
        assertEquals(PN_StatusActivity.class.getName(), clickAndCheck(home, R.id.rl_status));
        assertEquals(PhotoStatusActivity.class.getName(), clickAndCheck(home, R.id.rl_photo));
        assertEquals(PN_MyCreationActivity.class.getName(), clickAndCheck(home, R.id.rl_creation));
    }

    @Test
    public void linksOpenTheStoreTheAppsAndThePrivacyPolicy() {
        PN_HomeActivity home = home();
        home.findViewById(R.id.ratebtn).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link targets the store app by package id; the next test covers the case where
        // no app handles that link.
        assertEquals("market://details?id=com.brironix.onphotos", rate.getDataString());
        home.findViewById(R.id.morebtn).performClick();
        // Only the prefix is checked, so the publisher name after pub: can change without failing
        // the test.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        home.findViewById(R.id.privacybtn).performClick();
        assertEquals(home.getString(R.string.privacy_policy_url), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        PN_HomeActivity home = home();
        // checkActivities(true) makes starting an intent fail when nothing resolves it, so the
        // market link cannot start; registering the https intent gives the fallback a target.
        shadowOf(Device.app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brironix.onphotos"));
        shadowOf(Device.app().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        home.findViewById(R.id.ratebtn).performClick();
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() {
        PN_HomeActivity home = home();
        home.findViewById(R.id.exitbtn).performClick();
        // The exit button shows an AlertDialog; its negative button must dismiss it and leave the
        // activity running.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Device.idle runs between the click and the checks so that work the click posted can
        // finish first.
        Device.idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second press must open a new dialog, fetched again through getLatestDialog since the
        // first one is dismissed.
        home.findViewById(R.id.exitbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void refusedStoragePermissionShowsTheDialog() {
        PN_HomeActivity home = home();
        // Creating the activity has already requested write storage before any permission result
        // arrives.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with a denial is delivered by hand, as the system would deliver it after
        // the user refuses.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());

        // A second denial shows the dialog again; its other button must open this app's details
        // page in system settings, addressed by a package: URI.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_letdothis).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.brironix.onphotos", settings.getDataString());
    }
}
