/*
 * Exercises the photo editor end to end under Robolectric with native graphics, so bitmaps are
 * really decoded, scaled and compressed. setUp calls Device.reset, turns ads off, goes offline and
 * calls Device.storage before building the activity, so most tests start from an editor that acts
 * on clicks at once. The ad test rebuilds the editor with live_ads on. Tests click the editor's
 * exposed views, then read results from SharedState, the editor's fields, the latest dialog or the
 * files in the album folder. clickItem and openTextEditor idle the main looper after each step so
 * that posted work completes before the assertions.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The photo editor: permission, photo, backgrounds, stickers, text, opacity, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * Rebuilt in setUp; tests that change a flag before creation assign a new activity here.
     */
    PhotoStatusActivity editor;

    @Before
    public void setUp() {
        Device.reset();
        AdIds.live_ads = false;
        Device.online(false);
        Device.storage();
        // Built after the flags above are set so that it starts under them; the ad test and the
        // Wi-Fi test rebuild it for the same reason.
        editor = Robolectric.buildActivity(PhotoStatusActivity.class).setup().get();
    }

    static void clickItem(AdapterView<?> grid, int position) {
        // performItemClick fires the grid's item listener with the child view, the position and an
        // id that is also set to the position; getChildAt returns null if the grid has not been
        // laid out, and the listener then receives a null view.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Device.idle();
    }

    Dialog openTextEditor(String text) {
        editor.findViewById(R.id.for_text).performClick();
        Device.idle();
        editor.nameEditText.setText(text);
        Device.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPickedPhotoIsScaledCroppedAndRotatedIntoThePhotoLayer() throws Exception {
        editor.selectPhotoButton.performClick();
        // The select button starts an ACTION_PICK for a result; the test answers it with a file
        // URI it wrote itself.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Written as a lossless PNG so the decoded size is exactly what the editor receives.
            Bitmap.createBitmap(2500, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Device.idle();
        // Over 1024 px: log2(2500 / 1024) = 1.29 rounds to 1, so every second pixel is kept.
        assertEquals(1250, SharedState.photoBitmap.getWidth());
        assertEquals(500, SharedState.photoBitmap.getHeight());

        Dialog crop = ShadowDialog.getLatestDialog();
        // The crop frame must follow a drag: moving from (100,100) to (150,100) has to raise the
        // matrix X translation by exactly 50.
        PN_TouchImageView frame = crop.findViewById(R.id.crop);
        float[] before = new float[9];
        frame.getImageMatrix().getValues(before);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        float[] after = new float[9];
        frame.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 50, after[Matrix.MTRANS_X], 0.01);
        // Rotating swaps the sides, so the 1250 by 500 photo is 500 wide, checked right after the
        // click.
        crop.findViewById(R.id.rotate).performClick();
        assertEquals(500, SharedState.photoBitmap.getWidth());
        Device.idle();
        crop.findViewById(R.id.done).performClick();
        // Done completes after the click returns, so the loop polls up to 100 times, 20 ms apart
        // (about two seconds), until the photo layer shows the very bitmap held in
        // SharedState.photoBitmap.
        for (int i = 0; i < 100 && !(editor.sub1Image.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) editor.sub1Image.getBackground()).getBitmap() == SharedState.photoBitmap); i++) {
            Thread.sleep(20);
            Device.idle();
        }
        assertEquals(SharedState.photoBitmap, ((BitmapDrawable) editor.sub1Image.getBackground()).getBitmap());
        // After done, the photo is a square whose side equals the screen width.
        assertEquals(SharedState.screenWidth, SharedState.photoBitmap.getWidth());
        assertEquals(SharedState.screenWidth, SharedState.photoBitmap.getHeight());
        assertFalse(crop.isShowing());
    }

    @Test
    public void aChosenBackgroundBecomesThePhotoLayer() {
        editor.natureButton.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gv_for_sticker);
        // The grid has one item per entry in SharedState.nani, while the picture applied is
        // compared with moti at the same index.
        assertEquals(SharedState.nani.length, grid.getAdapter().getCount());
        clickItem(grid, 2);
        Bitmap shown = ((BitmapDrawable) editor.sub1Image.getBackground()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), SharedState.moti[2]);
        // Pixels are compared because the expected bitmap is a fresh decode and never the same
        // object as the one shown.
        assertEquals(expected.getPixel(5, 5), shown.getPixel(5, 5));
        assertFalse(editor.secondaryDialog.isShowing());
    }

    @Test
    public void stickersAreAddedAndRemovedOneOrAll() {
        // Two rounds add stickers 0 and 1, reopening the picker in each round.
        for (int i = 0; i < 2; i++) {
            editor.emojiButton.performClick();
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gv_for_sticker);
            assertEquals(SharedState.sticker.length, grid.getAdapter().getCount());
            clickItem(grid, i);
        }
        assertEquals(2, editor.textPreview.images.size());
        // removeOne takes a single image off, and removeAll clears every image, including the
        // third one added after it.
        editor.removeOneButton.performClick();
        assertEquals(1, editor.textPreview.images.size());
        editor.emojiButton.performClick();
        clickItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_for_sticker), 3);
        editor.removeAllButton.performClick();
        assertTrue(editor.textPreview.images.isEmpty());
    }

    @Test
    public void theLabelIsSizedByTheTextLength() {
        openTextEditor("x");
        // Pairs of text length and expected size in sp, set on the boundaries: 20 characters give
        // 30, 21 to 499 give 20, 500 to 1000 give 10, and 1001 gives 9.
        int[][] sizes = {{20, 30}, {21, 20}, {499, 20}, {500, 10}, {1000, 10}, {1001, 9}};
        // getTextSize is in pixels, so each sp value is multiplied by scaledDensity before
        // comparing.
        float density = editor.getResources().getDisplayMetrics().scaledDensity;
        for (int[] size : sizes) {
            // Builds a string of size[0] 'x' characters from a zero-filled char array.
            editor.nameEditText.setText(new String(new char[size[0]]).replace('\0', 'x'));
            assertEquals("length " + size[0], size[1] * density, editor.nameLabel.getTextSize(), 0.01);
        }
    }

    @Test
    public void fontsColoursAndShadersStyleTheLabel() {
        Dialog dialog = openTextEditor("Hello");
        android.graphics.Typeface before = editor.nameLabel.getTypeface();
        clickItem(editor.fontList, 2);
        assertNotEquals(before, editor.nameLabel.getTypeface());

        editor.colorButton.performClick();
        assertEquals(View.VISIBLE, editor.colorGrid.getVisibility());
        Device.idle();
        clickItem(editor.colorGrid, 0);
        assertEquals(editor.colorPalette[0], editor.nameLabel.getCurrentTextColor());
        // Cell 8 opens an alert dialog instead of applying a palette colour; pressing its positive
        // button is expected to set Color.GREEN.
        clickItem(editor.colorGrid, 8);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertEquals(Color.GREEN, editor.nameLabel.getCurrentTextColor());

        editor.shadeButton.performClick();
        editor.metalButton.performClick();
        Device.idle();
        assertEquals(SharedState.img_metal.length, editor.shaderGrid.getAdapter().getCount());
        // A shader from the metal set is applied to the label's paint, and picking a colour
        // afterwards must remove it again.
        clickItem(editor.shaderGrid, 1);
        assertNotNull(editor.nameLabel.getPaint().getShader());
        clickItem(editor.colorGrid, 3);
        assertNull(editor.nameLabel.getPaint().getShader());

        // The main colour button paints the layout background with editor.backgroundColor, and the
        // text dialog must stay open throughout.
        editor.colorMainButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertEquals(editor.backgroundColor, ((ColorDrawable) editor.mainRelLayout.getBackground()).getColor());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void saveAddsTheTextAsAnImageButNotABlankOne() {
        // Text made only of spaces counts as blank: save closes the dialog without adding an
        // image.
        Dialog dialog = openTextEditor("   ");
        editor.saveDialogButton.performClick();
        assertTrue(editor.textPreview.images.isEmpty());
        assertFalse(dialog.isShowing());

        dialog = openTextEditor("Hello");
        editor.saveDialogButton.performClick();
        assertEquals(1, editor.textPreview.images.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opacityShowsTheBarWhoseStepsSetThePhotoAlpha() {
        editor.opacityButton.performClick();
        assertEquals(View.VISIBLE, editor.opacitySeek.getVisibility());
        // The bar works in tenths: 3 gives alpha 0.3, 0 leaves the alpha at 0.3, and 10 gives full
        // opacity.
        editor.opacitySeek.setProgress(3);
        assertEquals(0.3f, editor.sub1Image.getAlpha(), 0.001);
        editor.opacitySeek.setProgress(0);
        assertEquals(0.3f, editor.sub1Image.getAlpha(), 0.001);
        editor.opacitySeek.setProgress(10);
        assertEquals(1.0f, editor.sub1Image.getAlpha(), 0.001);
        editor.opacityButton.performClick();
        assertEquals(View.GONE, editor.opacitySeek.getVisibility());
    }

    static File[] saved() {
        // listFiles returns null when the folder is missing or unreadable, so that case is read as
        // no saved files.
        File[] files = Device.albumDir().listFiles();
        return files == null ? new File[0] : files;
    }

    void assertSavedAndOpened() {
        File[] files = saved();
        assertEquals(1, files.length);
        // The name must be 36 characters of hex digits and dashes, the length of a UUID string,
        // followed by .png.
        assertTrue(files[0].getName().matches("[0-9a-f-]{36}\\.png"));
        // The file must decode as an image, not merely exist.
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        assertEquals(PN_MyCreationActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesTheSquareAndOpensMyCreation() {
        editor.saveButton.performClick();
        assertSavedAndOpened();
    }

    @Test
    public void withAdsSaveWaitsForTheInterstitial() {
        // Set before rebuilding so the new editor is created with ads live.
        AdIds.live_ads = true;
        editor = Robolectric.buildActivity(PhotoStatusActivity.class).setup().get();
        Device.idle();
        editor.saveButton.performClick();
        // Right after the click nothing has been saved yet; the save only happens once the looper
        // runs.
        assertEquals(0, saved().length);
        Device.idle();
        assertSavedAndOpened();
    }

    @Test
    public void shareSendsTheSquareThroughTheMediaStore() {
        // A media store that takes no image leaves the chooser without a stream.
        Robolectric.setupContentProvider(MediaStoreProvider.Refusing.class, MediaStore.AUTHORITY);
        editor.shareButton.performClick();
        // The chooser wraps the send intent in EXTRA_INTENT; with the refusing store, that intent
        // carries no stream.
        Intent unpublished = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(unpublished.getParcelableExtra(Intent.EXTRA_STREAM));

        // The provider is replaced under the same authority; its first insert returns id 1, so the
        // stream is the images media URI ending in /1.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        editor.shareButton.performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://media/external/images/media/1", stream.toString());
    }

    @Test
    public void aDeviceWithoutMobileDataIsOnlineOnWifi() {
        // Set before the rebuild so that the connectivity check runs on a device that has Wi-Fi
        // only.
        Device.wifiOnly();
        editor = Robolectric.buildActivity(PhotoStatusActivity.class).setup().get();
        assertTrue(AdManager.isInternetOn(editor));
    }

    @Test
    public void refusedStoragePermissionShowsTheDialog() {
        // An interrupted request comes back with no result and shows nothing.
        editor.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // The first denial shows the dialog and the later button dismisses it; the second denial's
        // other button must open the app details settings.
        editor.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        editor.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_letdothis).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(editor).getNextStartedActivity().getAction());
    }
}
