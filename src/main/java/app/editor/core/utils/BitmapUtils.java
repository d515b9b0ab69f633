package app.editor.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The editor's bitmap helpers: loading pictures, fitting frames and storing the result.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap loadBitmap(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        return Bitmap.createScaledBitmap(loadBitmap(resId, context), width, height, true);
    }

    /**
     * The frame stretched to the photo's width and height.
     */
    public static Bitmap scaleFrameToPhoto(Bitmap frame, Bitmap photo) {
        return Bitmap.createScaledBitmap(frame, photo.getWidth(), photo.getHeight(), true);
    }

    /**
     * A sticker picture from the app's assets, e.g. "snap/hat.png".
     */
    public static Bitmap decodeSticker(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("No sticker " + assetPath, e);
        }
    }

    /**
     * The photo at the path, scaled down by powers of two while it is larger than the screen.
     */
    public static Bitmap decodePhoto(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= screen.widthPixels
                && options.outHeight / (sampleSize * 2) >= screen.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Stores the bitmap as a JPEG in the device's picture collection and returns its content uri, or
     * null when it could not be stored.
     */
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("the image could not be written");
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri.toString();
    }
}
