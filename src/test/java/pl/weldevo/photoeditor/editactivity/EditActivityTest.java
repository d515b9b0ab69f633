/*
 * Runs EditActivity under Robolectric and drives it through button clicks and dialog answers. The
 * tests check that photos load at the right size and orientation, that saving and sharing write a
 * JPEG only with storage permission and a positive answer, and that reset clears frames and
 * stickers. Others check that back presses ask to save after an edit but not after a save. Each
 * test starts its own screen, and permissions and the manufacturer are set before it starts.
 */
package pl.weldevo.photoeditor.editactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.photoeditor.editactivity.EditorTestSupport.*;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import pl.weldevo.photoeditor.unicorn.R;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** FileProvider caches its roots statically, and each test has its own data folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static cache is cleared in place, so FileProvider keeps reading the same map
        // but rebuilds its roots for this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void grantStorage() {
        // Only write storage is granted; tests that skip this see a permission request instead of
        // the save dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void opensThePhotoAtItsPath() throws Exception {
        // A 200 by 150 photo already fits the screen, so it is shown at its own size.
        EditActivity activity = startEditor(200, 150);
        Bitmap shown = shown(activity.photo);
        assertEquals(200, shown.getWidth());
        assertEquals(150, shown.getHeight());
        assertNotNull(activity.bg_my_photo);
    }

    @Test
    public void largePhotoIsScaledDownToTheScreen() throws Exception {
        // Halving while both halved sides still reach the screen, a 320 by 470 screen stops at a
        // factor of 4, since 2400/8 is 300, under 320. That gives 600 by 800, which passes all
        // three checks.
        EditActivity activity = startEditor(2400, 3200);
        Bitmap shown = shown(activity.photo);
        assertTrue(shown.getWidth() < 2400);
        assertTrue(shown.getWidth() >= 320);
        assertEquals(4 * shown.getWidth(), 3 * shown.getHeight());
    }

    @Test
    public void saveWithoutPermissionOnlyAsksForIt() throws Exception {
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.save);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without permission, clicking save only requests it, with request code 2, and opens no
        // dialog.
        assertEquals(2, request.requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void saveStoresTheJpegAndOffersToOpenIt() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        // Obtained before the click so the JPEG written by the save can be read back from it.
        ByteArrayOutputStream saved = savedImage();
        click(activity, R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        Bitmap stored = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(200, stored.getWidth());
        assertEquals(150, stored.getHeight());

        // This answer goes to the saved-image dialog; Open starts a view intent on the uri the
        // media insert returned.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://media/external/images/media/1", open.getDataString());
    }

    @Test
    public void saveThatCannotWriteTheImageSaysNothingIsSaved() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        // Writes to the first inserted image's uri fail, so the JPEG cannot be stored.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("No space left on device");
                    }
                });
        click(activity, R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The latest dialog is no longer showing, so nothing reports a stored image.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void saveAnsweredNoStoresNothing() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Answering No leaves the media store without any insert.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareSendsTheRenderedJpegThroughTheFileProvider() throws Exception {
        grantStorage();
        // As on a device, Pictures lies in the external storage that FileProvider's external-path names.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Pointing external storage at the parent of Pictures lets FileProvider's external-path
        // root cover the shared file.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.share);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Sharing wraps an ACTION_SEND intent in a chooser; the stream's last path segment is the
        // file name inside Pictures.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("pl.weldevo.photoeditor.unicorn.provider", stream.getAuthority());
        File sent = new File(pictures, stream.getLastPathSegment());
        assertEquals(200, BitmapFactory.decodeFile(sent.getPath()).getWidth());
    }

    @Test
    public void shareThatCannotWriteItsFileSendsNothing() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.share);
        // A folder already stands under the name the shared file gets, so it cannot be written.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, ShadowSystem.currentTimeMillis() + ".jpeg").mkdirs());
        answer(DialogInterface.BUTTON_POSITIVE);
        // With the file name taken by a folder, no chooser is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetDropsTheEditsAndReloadsThePhoto() throws Exception {
        EditActivity activity = startEditor(200, 150);
        // Picks the second frame, since the first is the no-frame tile, and the first sticker, so
        // reset has both to clear.
        click(activity, R.id.frame);
        tapCell(list(activity, "frameList"), 1);
        click(activity, R.id.emotion);
        tapCell(list(activity, "stickersFragment"), 0);
        assertNotNull(shown(activity.frameExample));

        click(activity, R.id.cancel);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After reset the frame is gone and no sticker remains. The photo is again a live bitmap
        // at its original width.
        assertNull(shown(activity.frameExample));
        assertTrue(activity.motionView.getEntities().isEmpty());
        assertFalse(shown(activity.photo).isRecycled());
        assertEquals(200, shown(activity.photo).getWidth());
    }

    @Test
    public void backAfterAnEditAsksToSaveAndDontSaveLeaves() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.frame);
        // After an edit, neither back press finishes the screen; only the Don't Save answer does.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveOnExitSavesAndThenLeaves() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        ByteArrayOutputStream saved = savedImage();
        // As with the frame panel, opening this panel leads the back presses to the save-on-exit
        // dialog.
        click(activity, R.id.filtrs);
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        // Save stores the image and then finishes, in that order.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(saved.size() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPhotoOnSamsungIsTurnedUpright() throws Exception {
        // With the manufacturer set to samsung and from_camera set, the 200 by 150 photo is turned
        // a quarter turn: it is shown 150 wide, and the source bitmap is 200 high.
        ShadowBuild.setManufacturer("samsung");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("photo", writePhoto(200, 150, 0xff336699).getAbsolutePath())
                .putExtra("from_camera", true);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        assertEquals(150, shown(activity.photo).getWidth());
        assertEquals(200, activity.sourceBitmap.getHeight());
    }

    @Test
    public void backAfterASaveLeavesAtOnce() throws Exception {
        grantStorage();
        EditActivity activity = startEditor(200, 150);
        // A save made after the edit lets the next back press finish at once, without a dialog.
        savedImage();
        click(activity, R.id.frame);
        activity.onBackPressed();
        click(activity, R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
