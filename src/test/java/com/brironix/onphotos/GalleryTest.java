/*
 * Each test starts with two 40x40 PNGs, a.png and b.png, in the album folder on mounted, writable
 * storage, with the device offline and live ads off, then drives PN_MyCreationActivity or
 * PN_ShareActivity through Robolectric. The gallery tests tap grid items and follow the intents
 * started; the share tests build the share screen with shareScreen, which first fills
 * SharedState.bmp and position. Content providers registered under the media store authority
 * decide whether a shared image gets a stream.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** My Creation and the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    @Before
    public void setUp() throws IOException {
        Device.reset();
        // With live ads off a tap opens the next screen at once;
        // withAdsATapWaitsForTheInterstitial switches them back on.
        AdIds.live_ads = false;
        Device.online(false);
        Device.storage();
        save("a.png");
        save("b.png");
    }

    /**
     * Parent folders are made first, so this works on fresh storage; each file is a real 40x40
     * PNG, so decoding it gives the width that the tap test checks.
     */
    static File save(String name) throws IOException {
        File file = new File(Device.albumDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void tap(PN_MyCreationActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gv_for_save);
        // Clicks the item as the grid would, passing the position also as its id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void myCreationListsTheSavedFilesRescansOnReturnAndOpensOne() throws IOException {
        ActivityController<PN_MyCreationActivity> controller = Robolectric.buildActivity(PN_MyCreationActivity.class).setup();
        PN_MyCreationActivity gallery = controller.get();
        GridView grid = gallery.findViewById(R.id.gv_for_save);
        assertEquals(2, grid.getAdapter().getCount());
        save("c.png");
        // Going through stop and restart back to resume makes the screen list the folder again, so
        // the c.png saved meanwhile raises the count from 2 to 3.
        controller.pause().stop().restart().start().resume();
        grid = gallery.findViewById(R.id.gv_for_save);
        assertEquals(3, grid.getAdapter().getCount());

        // Tapping index 1 must store that index and the decoded bitmap in SharedState, and finish
        // the gallery while opening the share screen.
        tap(gallery, 1);
        assertEquals(PN_ShareActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SharedState.position);
        assertEquals(40, SharedState.bmp.getWidth());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void withAdsATapWaitsForTheInterstitial() {
        AdIds.live_ads = true;
        PN_MyCreationActivity gallery = Robolectric.buildActivity(PN_MyCreationActivity.class).setup().get();
        Device.idle();
        tap(gallery, 0);
        // With ads on the tap alone starts nothing; only after the looper runs again does the
        // share screen open.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        Device.idle();
        assertEquals(PN_ShareActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // Back from the gallery opens the home screen rather than only closing it.
        gallery.onBackPressed();
        assertEquals(PN_HomeActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheAlbumFolderMyCreationAndShareOpenEmpty() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ActivityController<PN_MyCreationActivity> controller = Robolectric.buildActivity(PN_MyCreationActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.gv_for_save);
        assertEquals(0, grid.getAdapter().getCount());
        controller.pause().stop().restart().start().resume();
        // With storage removed the grid is empty and the share screen leaves filePaths null, not
        // an empty array.
        assertNull(shareScreen().filePaths);

        // Mounted, but the folder can't be made: a file stands at its path.
        Device.storage();
        // File.delete removes a folder only when it is empty, so its files, a.png and b.png from
        // setUp, go first.
        for (File file : Device.albumDir().listFiles()) {
            file.delete();
        }
        Device.albumDir().delete();
        Device.albumDir().createNewFile();
        grid = Robolectric.buildActivity(PN_MyCreationActivity.class).setup().get().findViewById(R.id.gv_for_save);
        assertEquals(0, grid.getAdapter().getCount());
    }

    /**
     * Builds a new share screen on each call, with position 0 so it shows the first listed file.
     */
    PN_ShareActivity shareScreen() {
        SharedState.bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        SharedState.position = 0;
        return Robolectric.buildActivity(PN_ShareActivity.class).setup().get();
    }

    /**
     * Returns the alert just raised so each caller can press one of its buttons.
     */
    AlertDialog askDelete(PN_ShareActivity share) {
        share.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to delete this Photo?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void deleteAsksAndOnlyYesDeletesTheFile() {
        PN_ShareActivity share = shareScreen();
        File shown = new File(share.filePaths[0]);
        // No leaves the file in place and starts no screen.
        askDelete(share).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle();
        assertTrue(shown.exists());
        assertNull(shadowOf(share).getNextStartedActivity());

        // Yes removes the shown file, leaving one of the two from setUp, and returns to My
        // Creation while finishing the share screen.
        askDelete(share).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertFalse(shown.exists());
        assertEquals(1, Device.albumDir().listFiles().length);
        assertEquals(PN_MyCreationActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareSendsTheImageToAnyAppOrToEachNamedApp() {
        PN_ShareActivity share = shareScreen();
        // A media store that takes no image leaves the chooser without a stream.
        Robolectric.setupContentProvider(MediaStoreProvider.Refusing.class, MediaStore.AUTHORITY);
        share.shareButton.performClick();
        // The chooser carries the real send intent as EXTRA_INTENT, so it is unwrapped to inspect
        // its stream and package.
        Intent unpublished = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(unpublished.getParcelableExtra(Intent.EXTRA_STREAM));

        // The accepting provider, registered under the same authority, takes the refusing one's
        // place for the clicks that follow.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        share.shareButton.performClick();
        Intent any = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The general button sets no package, so the chooser may list any app.
        assertNull(any.getPackage());
        assertNotNull(any.getParcelableExtra(Intent.EXTRA_STREAM));

        // Each named button must target its own package, with the same image type and a stream.
        Object[][] apps = {{share.facebookButton, "com.facebook.katana"}, {share.hikeButton, "com.hike.chat.stickers"},
                {share.instagramButton, "com.instagram.android"}, {share.telegramButton, "org.telegram.messenger"},
                {share.twitterButton, "com.twitter.android"}, {share.whatsappButton, "com.whatsapp"}};
        for (Object[] app : apps) {
            ((android.view.View) app[0]).performClick();
            Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(app[1], send.getPackage());
            assertEquals("image/jpeg", send.getType());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
