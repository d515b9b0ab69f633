// Stand-in for the EasyImage photo-picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: a small working replacement with only the members this app calls.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Starts the camera or gallery and turns their results into image files of the app's. */
public final class EasyImage {

    public static final int REQ_PICK_PICTURE_FROM_GALLERY = 7458;
    public static final int REQ_TAKE_PICTURE = 7459;

    private static final String PREFS = "easyimage";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ALLOW_MULTIPLE = "allow_multiple";

    public enum ImageSource {
        GALLERY, CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Settings kept in SharedPreferences. */
    public static final class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAllowMultiplePickInGallery(boolean allow) {
            prefs(context).edit().putBoolean(KEY_ALLOW_MULTIPLE, allow).apply();
            return this;
        }
    }

    private EasyImage() {
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    /** Creates an empty file in cacheDir/camera and asks a camera app to write the photo into it. */
    public static void openCamera(Activity activity, int type) {
        File file;
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            file = File.createTempFile("camera", ".jpg", dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        prefs(activity).edit()
                .putString(KEY_CAMERA_FILE, file.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();

        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void openGallery(Activity activity, int type) {
        SharedPreferences prefs = prefs(activity);
        prefs.edit().putInt(KEY_TYPE, type).apply();

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, prefs.getBoolean(KEY_ALLOW_MULTIPLE, false));
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    /** The file made by the last openCamera call, or null if there is none or it is gone. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_CAMERA_FILE, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /** Handles results of openCamera and openGallery; other request codes are ignored. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (requestCode == REQ_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                File file = new File(prefs(activity).getString(KEY_CAMERA_FILE, null));
                // The photo was taken, so it is no longer a "cancelled" one.
                prefs(activity).edit().remove(KEY_CAMERA_FILE).apply();
                List<File> files = new ArrayList<>();
                files.add(file);
                callbacks.onImagesPicked(files, ImageSource.CAMERA_IMAGE, type);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callbacks.onCanceled(ImageSource.CAMERA_IMAGE, type);
            }
        } else if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                handleGalleryResult(data, activity, callbacks, type);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callbacks.onCanceled(ImageSource.GALLERY, type);
            }
        }
    }

    private static void handleGalleryResult(Intent data, Activity activity, Callbacks callbacks, int type) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            callbacks.onImagePickerError(new IllegalStateException("No picked image in the gallery result"),
                    ImageSource.GALLERY, type);
            return;
        }
        List<File> files = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                files.add(copyToPickedFile(activity, uri));
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callbacks.onImagesPicked(files, ImageSource.GALLERY, type);
    }

    /** Copies the content behind the uri into a new file in cacheDir/picked. */
    private static File copyToPickedFile(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = File.createTempFile("picked", ".jpg", dir);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
