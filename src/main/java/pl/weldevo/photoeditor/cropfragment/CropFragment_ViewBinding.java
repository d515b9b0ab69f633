/*
 * Wires CropFragment's views and clicks. It looks up the crop view and both buttons in the
 * inflated layout and stores them in the fragment's fields. Clicks on both buttons go to
 * onViewClicked through DebouncingOnClickListener. It keeps its own references to the two button
 * views, so unbind can remove their listeners after clearing the fragment's fields.
 */
package pl.weldevo.photoeditor.cropfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import pl.weldevo.photoeditor.unicorn.R;

public class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  private View cropImageButtonView;

  private View rotateImageButtonView;

  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.cropImageButton, "field 'cropImageButton' and method 'onViewClicked'");
    target.cropImageButton = Utils.castView(view, R.id.cropImageButton, "field 'cropImageButton'", ImageView.class);
    cropImageButtonView = view;
    // The debouncing listener drops further clicks that arrive before the library re-enables
    // clicks after the first one. This keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roundImageButton, "field 'rotateImageButton' and method 'onViewClicked'");
    target.rotateImageButton = Utils.castView(view, R.id.roundImageButton, "field 'rotateImageButton'", ImageView.class);
    rotateImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropFragment target = this.target;
    // Since target is set to null on the first unbind, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.cropImageButton = null;
    target.rotateImageButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding on to the fragment.
    cropImageButtonView.setOnClickListener(null);
    cropImageButtonView = null;
    rotateImageButtonView.setOnClickListener(null);
    rotateImageButtonView = null;
  }
}
