/*
 * Builds the editor's confirmation dialogs and sends each answer to a DialogCallback that the
 * screen supplies. Save answers go through save(), which wraps setAsProfileImage between
 * showProgress and hideProgress. The exit dialog finishes the back press whichever button is
 * chosen, and the other dialogs only close on their negative button.
 */
package app.editor.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import pl.weldevo.photoeditor.unicorn.R;

/**
 * The editor's yes/no dialogs; the chosen action runs through the screen's DialogCallback.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Each method runs only when a dialog button is clicked; the screen provides all seven.
     */
    public interface DialogCallback {
        void shareEditedImage();

        void setAsProfileImage();

        void resetEdits();

        void openImage(String imageUri);

        void showProgress();

        void hideProgress();

        void finishBackPress();
    }

    public static void showShareDialog(Activity activity, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.share_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> callback.shareEditedImage())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * The icon is a drawable resource id; answering No only closes the dialog.
     */
    public static void showSaveDialog(int icon, Activity activity, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setMessage(R.string.save_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> save(callback))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Both buttons end in finishBackPress; on Save the image is stored first, because save runs
     * before finishBackPress.
     */
    public static void showSaveOnExitDialog(int icon, Activity activity, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setMessage(R.string.save_on_exit_question)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    save(callback);
                    callback.finishBackPress();
                })
                .setNegativeButton(R.string.dont_save, (dialog, which) -> callback.finishBackPress())
                .show();
    }

    public static void showResetDialog(int icon, Activity activity, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setMessage(R.string.reset_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> callback.resetEdits())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Tells that the image was saved, with an action that opens it.
     */
    public static void showSavedImage(String imageUri, View view, DialogCallback callback) {
        // Uses the view's context, so any view attached to the screen can show it; the uri is
        // passed unchanged to openImage.
        new AlertDialog.Builder(view.getContext())
                .setMessage(R.string.saved_image)
                .setPositiveButton(R.string.open, (dialog, which) -> callback.openImage(imageUri))
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The three calls run in this order on the calling thread: the progress shows,
     * setAsProfileImage runs, and the progress hides once it returns.
     */
    private static void save(DialogCallback callback) {
        callback.showProgress();
        callback.setAsProfileImage();
        callback.hideProgress();
    }
}
