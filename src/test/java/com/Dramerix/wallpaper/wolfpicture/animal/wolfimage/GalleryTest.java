/*
 * Checks the gallery screen's picture handling: browsing and previewing, setting wallpapers on the
 * home and lock screens, and sharing or saving the chosen picture as JPEG after Dexter's storage
 * permission screen has been answered. Pictures are compared by the colour at their centre, with a
 * tolerance where JPEG is involved. Each test launches the gallery through App and settles queued
 * work. It then reads results from Robolectric's shadows of the wallpaper manager, content
 * resolver, started activities and toasts, and from the app's settings.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Both storage permissions, granted or denied together by answerPermissions.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The colour at the middle of a picture: each placeholder is one shape in its own colour. */
    private static int colour(Bitmap picture) {
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** Equal but for what JPEG changes. */
    private static void assertSameColour(int expected, int actual) {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha; each may
        // differ by at most 8, so 0xFF102030 against 0xFF122530 passes with differences 0, 5 and
        // 2.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 8);
        }
    }

    /** The full picture at a gallery position, looked up as the gallery does. */
    private static Bitmap picture(hilton gallery, int position) {
        // The resource name comes from R.array.whole at the position and the resource type from
        // the settings, so this decodes the same drawable the gallery uses.
        return BitmapFactory.decodeResource(gallery.getResources(), gallery.getResources()
                .getIdentifier(gallery.getResources().getStringArray(R.array.whole)[position], App.setting("attacker"), gallery.getPackageName()));
    }

    private static int colourOf(hilton gallery, int position) {
        return colour(picture(gallery, position));
    }

    /** The file name that saving the picture at a gallery position writes under Downloads. */
    private static String savedName(hilton gallery, int position) {
        // Joins the adoption setting with its spaces removed, the tenth setting, the picture's
        // name from R.array.whole and the genetics setting.
        return App.setting("adoption").replace(" ", "") + App.setting("tenth")
                + gallery.getResources().getStringArray(R.array.whole)[position] + App.setting("genetics");
    }

    private static int shown(hilton gallery) {
        // The preview's drawable must be a BitmapDrawable for this cast to hold.
        return colour(((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.film)).getDrawable()).getBitmap());
    }

    private static hilton choose(int position) throws InterruptedException {
        hilton gallery = App.launch();
        ((Gallery) gallery.findViewById(R.id.wheel)).setSelection(position);
        // Settling lets the background decode for the new position set the preview before the test
        // reads it.
        StartApp.settle();
        return gallery;
    }

    /** Runs Dexter's permission screen as the system would, granting or denying the storage permissions. */
    private static void answerPermissions(boolean grant) throws InterruptedException {
        Intent request = shadowOf(App.application()).getNextStartedActivity();
        // The click must have started Dexter's screen first.
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        if (grant) {
            // Granting before the screen is built means Dexter finds the permissions already held
            // when it checks.
            shadowOf(App.application()).grantPermissions(STORAGE);
        }
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        StartApp.settle();
        if (!grant) {
            // A denial is replayed by hand: Dexter's own request code is fed back with both
            // results -1, PERMISSION_DENIED, after the intent the request started is taken off the
            // queue so later checks see only what the app starts.
            int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
            shadowOf(App.application()).getNextStartedActivity();
            dexter.onRequestPermissionsResult(code, STORAGE, new int[]{-1, -1});
            StartApp.settle();
        }
    }

    @Test
    public void browseShowsEveryThumbnailAndTheChosenPicture() throws Exception {
        hilton gallery = App.launch();
        Gallery wheel = gallery.findViewById(R.id.wheel);
        // The wheel has one item per entry of R.array.benefits, the first picture is previewed on
        // launch, and MobileAds logs a banner load.
        assertEquals(gallery.getResources().getStringArray(R.array.benefits).length, wheel.getAdapter().getCount());
        assertEquals(colourOf(gallery, 0), shown(gallery));
        assertTrue(ShadowLog.getLogsForTag(MobileAds.TAG).stream().anyMatch(log -> log.msg.contains("banner")));

        wheel.setSelection(2);
        StartApp.settle();
        assertEquals(colourOf(gallery, 2), shown(gallery));
    }

    @Test
    public void aNewerChoiceCancelsTheOlderDecode() throws Exception {
        hilton gallery = App.launch();
        Gallery wheel = gallery.findViewById(R.id.wheel);
        List<Runnable> decodes = new ArrayList<>();
        // Collects each decode task instead of running it, so the two selections' decodes can be
        // run in reverse order.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        for (int position : new int[]{1, 3}) {
            wheel.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The older decode finishing last must not replace the newer preview.
        for (int i = decodes.size() - 1; i >= 0; i--) {
            decodes.get(i).run();
        }
        StartApp.settle();
        assertEquals(colourOf(gallery, 3), shown(gallery));
    }

    @Test
    public void eachWallpaperChoiceSetsItsScreensAndOpensTheResult() throws Exception {
        hilton gallery = choose(1);
        Bitmap expected = picture(gallery, 1);
        int[][] choices = {{R.id.home_screen, WallpaperManager.FLAG_SYSTEM}, {R.id.lock_screen, WallpaperManager.FLAG_LOCK},
                {R.id.home_and_lock_screen, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK}};
        // plasma counts wallpaper sets; it is read first so each choice can be checked to add one.
        long count = App.prefs().getLong("plasma", 0);
        for (int[] choice : choices) {
            // Cleared for each choice so that a bitmap set by the previous choice cannot pass for
            // this one's.
            ShadowWallpaperManager.reset();
            gallery.findViewById(R.id.protecting).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choice[0]).performClick();
            StartApp.settle();

            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                Bitmap set = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(flag);
                // A screen in the choice's flags must hold the chosen picture, and a screen
                // outside them must hold nothing or another picture.
                assertEquals((choice[1] & flag) != 0, set != null && set.sameAs(expected));
            }
            assertFalse(dialog.isShowing());
            assertEquals(++count, App.prefs().getLong("plasma", 0));
            assertEquals(pairs.class.getName(), shadowOf(App.application()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closingTheWallpaperDialogSetsNothing() throws Exception {
        hilton gallery = App.launch();
        gallery.findViewById(R.id.protecting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog starts no result screen and counts no set.
        assertNull(shadowOf(App.application()).getNextStartedActivity());
        assertEquals(0, App.prefs().getLong("plasma", 0));
    }

    @Test
    public void shareWritesAJpegIntoMediaStoreAndOpensTheChooser() throws Exception {
        hilton gallery = choose(3);
        // The host numbers its inserts from 1.
        Uri image = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Captures what the app writes to the first inserted image, so the JPEG bytes can be
        // decoded below.
        shadowOf(gallery.getContentResolver()).registerOutputStream(image, written);

        gallery.findViewById(R.id.trick).performClick();
        answerPermissions(true);

        Intent chooser = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is the inserted image's address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap jpeg = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertSameColour(colourOf(gallery, 3), colour(jpeg));
    }

    @Test
    public void deniedStorageSharesAndSavesNothing() throws Exception {
        hilton gallery = App.launch();
        gallery.findViewById(R.id.trick).performClick();
        // Share and save are each denied in turn; neither may start an activity or insert into
        // MediaStore.
        answerPermissions(false);
        gallery.findViewById(R.id.extracts).performClick();
        answerPermissions(false);
        assertNull(shadowOf(App.application()).getNextStartedActivity());
        assertTrue(shadowOf(gallery.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void saveWritesTheJpegToDownloadsReplacingTheOldFileAndShowsItsPath() throws Exception {
        hilton gallery = choose(2);
        String name = savedName(gallery, 2);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        saved.getParentFile().mkdirs();
        // A three-byte file under the same name shows the save overwrites it: only a real JPEG
        // decodes to the picture's colour.
        Files.write(saved.toPath(), new byte[]{1, 2, 3});

        gallery.findViewById(R.id.extracts).performClick();
        answerPermissions(true);

        assertSameColour(colourOf(gallery, 2), colour(BitmapFactory.decodeFile(saved.getPath())));
        pairs result = App.follow(pairs.class).get();
        // The result screen shows the gradual setting followed by the saved file's name.
        assertEquals(App.setting("gradual") + name, ((TextView) result.findViewById(R.id.hearted)).getText().toString());
    }

    @Test
    public void aSaveThatCannotBeWrittenShowsItsErrorAndNoResult() throws Exception {
        hilton gallery = App.launch();
        String name = savedName(gallery, 0);
        // A folder that is not empty holds the file's name, so the file cannot be written.
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + "/kept");
        taken.mkdirs();

        gallery.findViewById(R.id.extracts).performClick();
        answerPermissions(true);

        // A failed save starts no result screen, leaves borrower empty and shows a toast.
        assertNull(shadowOf(App.application()).getNextStartedActivity());
        assertEquals("", App.setting("borrower"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
