package pl.weldevo.photoeditor.editactivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Starts the editor as the home screen does, on a real photo file, and drives its lists. */
final class EditorTestSupport {

    private EditorTestSupport() {
    }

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
        intent.putExtra("photo", writePhoto(width, height, Color.rgb(120, 120, 120)).getAbsolutePath());
        intent.putExtra("from_camera", false);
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

    static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Lays the list out and taps its cell at the position. */
    static void tapCell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
