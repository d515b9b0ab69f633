/*
 * Helpers shared by the editor tests. They write a single-colour JPEG into the app's cache folder,
 * start EditActivity on it with the photo path and from_camera extras, and drive clicks, dialog
 * buttons and the tool fragments' lists. Each action drains the main looper before returning, so
 * callers can assert straight away.
 */
package pl.weldevo.photoeditor.editactivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.weldevo.photoeditor.unicorn.R;

/** Starts the editor as the home screen does, on a real photo file, and drives its lists. */
final class EditorTestSupport {

    private EditorTestSupport() {
    }

    /**
     * Every call writes the same cache file, photo.jpg, so a later call replaces the earlier
     * photo. Quality 100 keeps the colour close, though JPEG can still shift it slightly.
     */
    static File writePhoto(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    static EditActivity startEditor(int width, int height) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("photo", writePhoto(width, height, Color.rgb(200, 100, 50)).getAbsolutePath());
        intent.putExtra("from_camera", false);
        // setup() takes the activity through create, start and resume and makes it visible. The
        // idle after it runs any work posted in the meantime.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Answers the latest dialog with the given button. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Where the first image saved into the picture collection is written. */
    static ByteArrayOutputStream savedImage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    static Bitmap shown(ImageView view) {
        // Gives null when the view has no drawable. Any drawable other than a BitmapDrawable
        // throws ClassCastException.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The list of the fragment with the tag. */
    static RecyclerView list(FragmentActivity activity, String tag) {
        // Fails with a NullPointerException if no fragment has the tag or its view has not been
        // created yet.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out and taps its cell at the position. */
    static void tapCell(RecyclerView list, int position) {
        // Measuring and laying out by hand at 320x2000 px makes the list bind its cells.
        // findViewHolderForAdapterPosition gives null for a position with no bound cell, and the
        // tall height keeps the positions these tests use bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
