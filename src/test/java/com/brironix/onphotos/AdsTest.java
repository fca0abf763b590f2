/*
 * Each test builds PN_StatusActivity on an online device prepared by setUp, then drives AdManager
 * or its listeners directly and checks the dialogs, the callback and banner visibility. The field
 * calls counts how often a callback given to loadintertialads runs; JUnit makes a new instance for
 * each test, so it starts at 0 every time.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AdManager's interstitial flow, the banners and the no-internet alert. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    int calls;

    @Before
    public void setUp() {
        // AdManager.progressDialog and the SharedState fields are static and outlive a test, so
        // they are cleared before each one.
        Device.reset();
        Device.online(true);
    }

    @Test
    public void theInterstitialFlowShowsLoadingThenTheAdThenRunsTheCallbackOnce() {
        PN_StatusActivity activity = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        // The callback only counts, so the test can later prove it ran exactly once.
        AdManager.getInstance().loadintertialads(activity, () -> calls++);
        ProgressDialog loading = AdManager.progressDialog;
        assertTrue(loading.isShowing());
        // Draining the main looper runs the posted ad steps; only after that must the dialog be
        // closed and the callback run.
        Device.idle();
        assertFalse(loading.isShowing());
        assertEquals(1, calls);
        assertFalse(AdManager.getInstance().interstitial.isLoaded());
    }

    @Test
    public void aFailedLoadClosesTheDialogAndStillRunsTheCallback() {
        PN_StatusActivity activity = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        manager.loadintertialads(activity, () -> calls++);
        ProgressDialog loading = AdManager.progressDialog;
        // The failure is delivered by calling a new listener for the same manager directly, rather
        // than through a real load.
        new InterstitialListener(manager, activity).onAdFailedToLoad(3);
        assertFalse(loading.isShowing());
        // Both the static dialog and the stored callback are cleared, so a later load starts with
        // neither left over.
        assertNull(AdManager.progressDialog);
        assertEquals(1, calls);
        assertNull(manager.callback);
    }

    @Test
    public void bannersShowOnLoadAndHideOnFailure() {
        // setup() lets the posted load arrive.
        PN_StatusActivity activity = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        RelativeLayout banner = activity.findViewById(R.id.adViewRel);
        // One child means the banner view was added to the container exactly once.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        new AdBannerListener(activity, banner).onAdFailedToLoad(2);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void alertSaysNoInternetAndOkClosesIt() {
        PN_StatusActivity activity = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        AdManager.alert(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled after the click so any posted dismissal has run before the check.
        Device.idle();
        assertFalse(dialog.isShowing());
    }
}
