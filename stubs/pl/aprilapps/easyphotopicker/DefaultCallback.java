// Stand-in for the EasyImage photo-picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: a small working replacement with only the members this app calls.
package pl.aprilapps.easyphotopicker;

/** Callbacks with empty error and cancel handlers; subclasses supply onImagesPicked. */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
