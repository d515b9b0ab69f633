/*
 * Robolectric tests that open EditActivity on a 200x150 single-colour JPEG through
 * EditorTestSupport and exercise its filter, frame, sticker and crop tools. Each test starts its
 * own activity. It then clicks toolbar buttons, taps cells of the tool fragments' lists or sends
 * hand-built MotionEvents, and reads the results back from the activity's fields and from the
 * bitmaps its image views show. Clicks and taps drain the main looper before returning, so posted
 * work has run before each assertion. Touch dispatches do not drain it, and the long-press check
 * advances the looper clock itself. The private helpers sample a bitmap's centre pixel, compare
 * colours with a tolerance, build one- and two-finger events and map a sticker's centre into view
 * coordinates.
 */
package pl.weldevo.photoeditor.editactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.photoeditor.editactivity.EditorTestSupport.*;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import pl.weldevo.photoeditor.unicorn.R;

@RunWith(RobolectricTestRunner.class)
public class EditToolsTest {

    /**
     * Samples the pixel at integer half width and height, which is (100, 75) for a 200x150 bitmap.
     * One pixel stands for the whole image because the test photo is filled with a single colour.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Checks blue, green and red (shifts 0, 8 and 16) within 6 each and ignores alpha, because
     * saving re-encodes the image. For example, 0xC86432 against 0xC56735 differs by 3 in every
     * channel and passes.
     */
    private static void close(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 6);
        }
    }

    @Test
    public void filterCellFiltersThePhotoAndSaveRendersIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditActivity activity = startEditor(200, 150);
        int original = centre(activity.sourceBitmap);
        click(activity, R.id.filtrs);
        RecyclerView list = list(activity, "filtersList");
        // Polls up to 200 rounds of 20 ms, about 4 s, and stops as soon as the list holds six
        // entries. If it never does, the assertion after the loop fails.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 6; i++) {
            Thread.sleep(20);
            // Built on a background thread, the entries reach the list only on the UI thread.
            assertEquals(0, list.getAdapter().getItemCount());
            // Draining the main looper is the only point where the count may change, which the
            // zero check above relies on.
            idle();
        }
        assertEquals(6, list.getAdapter().getItemCount());

        // Position 0 restores the untouched photo, as checked at the end, so positions 1 and 2 are
        // two different filters.
        tapCell(list, 1);
        Bitmap thumbnail = shown((ImageView) list.findViewHolderForAdapterPosition(1).itemView);
        // Thumbnails are 80 px wide whatever the photo size. This bitmap is kept so the test can
        // check later that it gets recycled.
        assertEquals(80, thumbnail.getWidth());
        int first = centre(shown(activity.photo));
        assertNotEquals(original, first);
        tapCell(list, 2);
        int second = centre(shown(activity.photo));
        assertNotEquals(original, second);
        assertNotEquals(first, second);

        // Registered before Save so that the shadow content resolver captures the bytes written
        // for the first image inserted into the collection.
        ByteArrayOutputStream saved = savedImage();
        click(activity, R.id.save);
        // Save asks for confirmation first, and the positive button triggers the write.
        answer(DialogInterface.BUTTON_POSITIVE);
        // The saved image has been compressed again, so its centre is matched to the second
        // filter's colour within the channel tolerance rather than exactly.
        close(second, centre(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())));

        tapCell(list, 0);
        assertEquals(original, centre(shown(activity.photo)));
        // Leaving the filter tool with Back recycles the thumbnails, which the bitmap kept from
        // the list shows.
        activity.onBackPressed();
        idle();
        assertTrue(thumbnail.isRecycled());
    }

    @Test
    public void frameCellPreviewsTheFrameAndTheEmptyOneClearsIt() throws Exception {
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.frame);
        RecyclerView list = list(activity, "frameList");
        assertEquals(4, list.getAdapter().getItemCount());

        tapCell(list, 2);
        // The frame preview is built at the photo's own size, 200x150.
        Bitmap preview = shown(activity.frameExample);
        assertEquals(200, preview.getWidth());
        assertEquals(150, preview.getHeight());
        tapCell(list, 0);
        // Cell 0 is the empty frame: it removes the preview drawable, so shown gives null.
        assertNull(shown(activity.frameExample));
    }

    /**
     * Builds a one-pointer event at (x, y) with meta state 0. Passing the same down time keeps
     * DOWN, MOVE and UP in one gesture.
     */
    private static MotionEvent touch(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void stickerIsAddedCentredThenDraggedAndRemovedByLongPress() throws Exception {
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.stickers);
        RecyclerView list = list(activity, "stickersFragment");
        assertEquals(3, list.getAdapter().getItemCount());
        tapCell(list, 1);
        View stickers = activity.motionView;
        assertEquals(1, activity.motionView.getEntities().size());
        // Cell 1 must add the second file of the sticker asset folder in listed order, so that
        // file is decoded and compared by its centre colour.
        Bitmap picked = BitmapFactory.decodeStream(activity.getAssets().open("sticker/" + activity.getAssets().list("sticker")[1]));
        assertEquals(centre(picked), centre(activity.motionView.getEntities().get(0).getBitmap()));
        // A new sticker must sit at the view's centre within 1 px.
        float[] centre = stickerCentre(activity);
        assertEquals(stickers.getWidth() / 2f, centre[0], 1);
        assertEquals(stickers.getHeight() / 2f, centre[1], 1);

        long down = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, centre[0], centre[1]));
        // Dragging from the sticker's centre by (30, 10) must move that centre by the same amount.
        stickers.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, centre[0] + 30, centre[1] + 10));
        stickers.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, centre[0] + 30, centre[1] + 10));
        float[] moved = stickerCentre(activity);
        assertEquals(centre[0] + 30, moved[0], 1);
        assertEquals(centre[1] + 10, moved[1], 1);

        stickers.dispatchTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, moved[0], moved[1]));
        // No UP follows this DOWN, so advancing the looper clock past the long-press timeout plus
        // 100 ms lets the pending long press run, which removes the sticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(activity.motionView.getEntities().isEmpty());
    }

    @Test
    public void twoFingersScaleTheSelectedSticker() throws Exception {
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.faceStickers);
        tapCell(list(activity, "stickersFragment"), 0);
        float[] c = stickerCentre(activity);
        // For a matrix with uniform scale s, mapRadius(10) gives 10 * s, so this measures the
        // sticker's current scale.
        float before = activity.motionView.getEntities().get(0).getMatrix().mapRadius(10);
        long down = SystemClock.uptimeMillis();
        activity.motionView.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, c[0], c[1]));
        // The action carries pointer index 1 in its index bits, marking the second finger going
        // down with the two fingers 10 px apart.
        activity.motionView.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, c, 10));
        // Moving the fingers from 10 to 20 px apart doubles their distance, which must double the
        // scale.
        activity.motionView.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_MOVE, c, 20));
        assertEquals(2 * before, activity.motionView.getEntities().get(0).getMatrix().mapRadius(10), 0.01);
    }

    /**
     * Places pointer 0 and pointer 1 on a horizontal line through the centre, apart px from each
     * other. With centre x 100 and apart 10, they sit at 95 and 105. Both share the down time of
     * the first finger's DOWN event.
     */
    private static MotionEvent twoFingers(long down, int action, float[] centre, float apart) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = centre[0] - apart / 2;
        at[1].x = centre[0] + apart / 2;
        at[0].y = at[1].y = centre[1];
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Maps the middle of the sticker bitmap through the first entity's matrix, giving its centre
     * in motion view coordinates.
     */
    private static float[] stickerCentre(EditActivity activity) {
        Bitmap sticker = activity.motionView.getEntities().get(0).getBitmap();
        Matrix matrix = activity.motionView.getEntities().get(0).getMatrix();
        float[] point = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    @Test
    public void cropHandsOnTheRotatedCropAndTheStickersShowAgain() throws Exception {
        EditActivity activity = startEditor(200, 150);
        click(activity, R.id.faceStickers);
        activity.onBackPressed();
        click(activity, R.id.edit);
        // The sticker view is hidden while the cropper is open and must be visible again after the
        // crop.
        assertEquals(View.GONE, activity.motionView.getVisibility());
        CropImageView crop = activity.findViewById(R.id.cropImageView);
        // This is the same fit-centre scale the cropper uses at zero rotation, so bitmap pixel (x,
        // y) sits at (left + x * scale, top + y * scale) in the view.
        float scale = Math.min(crop.getWidth() / 200f, crop.getHeight() / 150f);
        float left = (crop.getWidth() - 200 * scale) / 2, top = (crop.getHeight() - 150 * scale) / 2;
        long down = SystemClock.uptimeMillis();
        // The initial crop window starts a tenth in from each side, which puts its left edge at x
        // 20 of 200. A touch at mid height on x 20 therefore grabs only the left edge and drags it
        // to x 40.
        crop.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, left + 20 * scale, top + 75 * scale));
        crop.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, left + 40 * scale, top + 75 * scale));
        crop.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, left + 40 * scale, top + 75 * scale));
        Rect window = crop.getCropRect();
        // The left edge lands on 40 within 1 px after mapping back from view coordinates. The top
        // stays at 150 / 10 = 15.
        assertEquals(40, window.left, 1);
        assertEquals(15, window.top);

        // After the rotate button, the cropped result swaps its sides: the window 40..180 by
        // 15..135 is 140x120 and yields a 120x140 bitmap.
        click(activity, R.id.roundImageButton);
        click(activity, R.id.cropImageButton);
        Bitmap shown = shown(activity.photo);
        assertEquals(window.height(), shown.getWidth());
        assertEquals(window.width(), shown.getHeight());
        // The cropped bitmap also becomes the new source bitmap, and the crop fragment must be
        // gone.
        assertEquals(shown.getWidth(), activity.sourceBitmap.getWidth());
        assertEquals(shown.getHeight(), activity.sourceBitmap.getHeight());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("cropFragment"));
        assertEquals(View.VISIBLE, activity.motionView.getVisibility());
    }
}
