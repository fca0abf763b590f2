/*
 * Covers the text screens: the category grid, the list that forwards to reading, and the reading
 * screen's paging, copy, share and make-photo actions, plus the bundled database they read from.
 * reading() builds the reading screen directly from an intent carrying a zero-based category under
 * the key catogary and a zero-based position. shown() returns the text that screen displays. Texts
 * are checked by heading plus a one-based number, so position n shows number n+1. setUp turns ads
 * off so that clicks act at once; tests needing the ad step or the online flow set the flags
 * again.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Categories and reading: copy, share and make-photo on a text, and the database they read. */
@RunWith(RobolectricTestRunner.class)
public class TextsTest {
    @Before
    public void setUp() {
        Device.reset();
        AdIds.live_ads = false;
    }

    static PN_ShayriDisplayActivity reading(int category, int position) {
        // The extra keys must be spelled exactly as the reading screen reads them, catogary
        // included.
        Intent intent = new Intent(Device.app(), PN_ShayriDisplayActivity.class)
                .putExtra("catogary", category).putExtra("position", position);
        return Robolectric.buildActivity(PN_ShayriDisplayActivity.class, intent).setup().get();
    }

    static String shown(PN_ShayriDisplayActivity activity) {
        return activity.textView.getText().toString();
    }

    @Test
    public void aCategoryTapOpensItsFirstText() throws Exception {
        Device.online(true);
        PN_StatusActivity categories = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        GridView grid = categories.findViewById(R.id.first_sc_lv);
        // The grid lists 21 categories; item 3 passes its position and its title on to the list
        // screen.
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent list = Device.nextStarted(categories);
        assertEquals(PN_StatusListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("position", -1));
        assertEquals("दोस्ती शायरी", list.getStringExtra("mytext"));

        // Built from the captured intent; on creation it starts reading at position 0 of the same
        // category.
        PN_StatusListActivity forwarder = Robolectric.buildActivity(PN_StatusListActivity.class, list).setup().get();
        Intent display = shadowOf(forwarder).getNextStartedActivity();
        assertEquals(PN_ShayriDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(0, display.getIntExtra("position", -1));
        assertEquals(3, display.getIntExtra("catogary", -1));
        assertEquals("दोस्ती शायरी 1", shown(Robolectric.buildActivity(PN_ShayriDisplayActivity.class, display).setup().get()));
        // A row of the list opens that text of the category.
        forwarder.gridView.performItemClick(null, 2, 2);
        Intent row = shadowOf(forwarder).getNextStartedActivity();
        assertEquals(2, row.getIntExtra("position", -1));
        assertEquals(3, row.getIntExtra("catogary", -1));

        // Back from the categories screen starts the home screen.
        categories.onBackPressed();
        assertEquals(PN_HomeActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineACategoryTapOpensAtOnce() {
        Device.online(false);
        PN_StatusActivity categories = Robolectric.buildActivity(PN_StatusActivity.class).setup().get();
        GridView grid = categories.findViewById(R.id.first_sc_lv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(0, shadowOf(categories).getNextStartedActivity().getIntExtra("position", -1));
        // Offline, the tap opens the list at once and the categories screen finishes itself.
        assertTrue(categories.isFinishing());
    }

    @Test
    public void eachCategoryReadsItsOwnColumn() {
        // Category 0 at position 0 and category 20 at position 4 each show their own heading with
        // number position+1.
        assertEquals("इश्क शायरी 1", shown(reading(0, 0)));
        assertEquals("Motivational Status 5", shown(reading(20, 4)));
    }

    @Test
    public void nextAndPreviousStepAndStayInRangeAtBothEnds() {
        // Category 18 holds positions 0 to 13: back from 0 stays at 0, and next from 13 stays at
        // 13.
        PN_ShayriDisplayActivity activity = reading(18, 0);
        activity.nextButton.performClick();
        assertEquals("Love Status 2", shown(activity));
        activity.backButton.performClick();
        activity.backButton.performClick();
        assertEquals(0, activity.position);
        assertEquals("Love Status 1", shown(activity));

        PN_ShayriDisplayActivity last = reading(18, 13);
        last.nextButton.performClick();
        assertEquals(13, last.position);
        assertEquals("Love Status 14", shown(last));
    }

    @Test
    public void everyFifthStepShowsALoadedInterstitialFirst() {
        AdIds.live_ads = true;
        // From position 5 with ads live, the next click leaves the text on 6 with counter at 2;
        // only after the looper runs does the step land on 7, and back then returns to 6.
        PN_ShayriDisplayActivity activity = reading(18, 5);
        Device.idle();
        activity.nextButton.performClick();
        assertEquals(2, activity.counter);
        assertEquals("Love Status 6", shown(activity));
        Device.idle();
        assertEquals("Love Status 7", shown(activity));
        activity.backButton.performClick();
        assertEquals("Love Status 6", shown(activity));
    }

    @Test
    public void theDatabaseIsCopiedOnceAndReopenedAfter() {
        DatabaseHelper first = new DatabaseHelper(Device.app(), "HindiShayari.sqlite");
        // DB_PATH and DB_NAME are static, so the location of the copied file is known without an
        // instance.
        File copy = new File(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME);
        assertTrue(copy.exists());
        // Rows are deleted from the copy; if the second helper copied the file again, the count
        // would return to its full size instead of 1.
        first.getDb().execSQL("DELETE FROM hindishayari WHERE id > 1");
        // Closed first so that the second helper reopens the same file.
        first.close();
        SQLiteDatabase again = new DatabaseHelper(Device.app(), "HindiShayari.sqlite").getDb();
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(again, "hindishayari"));
    }

    @Test
    public void copyPutsTheTextOnTheClipboardButNotAnEmptyOne() {
        PN_ShayriDisplayActivity activity = reading(2, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.copyButton.performClick();
        assertEquals("दर्द शायरी 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy Successfully", ShadowToast.getTextOfLatestToast());

        // Reset so the count below sees only toasts from the second copy.
        ShadowToast.reset();
        // Emptying the view and copying again must leave the clipboard unchanged and show no
        // toast.
        activity.textView.setText("");
        activity.copyButton.performClick();
        assertEquals("दर्द शायरी 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsTheTextToAChooser() {
        PN_ShayriDisplayActivity activity = reading(4, 2);
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("हास्य शायरी 3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void makePhotoOpensTheEditorWithTheTextFilledIn() throws Exception {
        Device.online(true);
        // Category 12 at position 6 shows text 7; make-photo puts it in SharedState.statusText and
        // finishes the reader.
        PN_ShayriDisplayActivity activity = reading(12, 6);
        activity.makePhotoButton.performClick();
        Intent editor = Device.nextStarted(activity);
        assertEquals(PhotoStatusActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Awesome Status 7", SharedState.statusText);
        assertTrue(activity.isFinishing());

        // Building the editor from that intent opens the text dialog with the stored text already
        // in edittext1.
        Robolectric.buildActivity(PhotoStatusActivity.class, editor).setup();
        EditText text = ShadowDialog.getLatestDialog().findViewById(R.id.edittext1);
        assertEquals("Awesome Status 7", text.getText().toString());
    }
}
