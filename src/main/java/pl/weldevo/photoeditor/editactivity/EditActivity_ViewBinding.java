/*
 * Binds the EditActivity's view fields and click handlers to views found under a given root view,
 * and clears them again. The constructor looks up six views by id and stores them, cast, in the
 * activity's fields. It then finds nine clickable views, keeps each one in a field of its own, and
 * attaches a listener that passes every click to the same target.onViewClicked method. unbind()
 * reverses all of this and may run only once: a second call throws IllegalStateException.
 */
package pl.weldevo.photoeditor.editactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind(); a null value marks the bindings as already cleared.
   */
  private EditActivity target;

  /**
   * The nine clickable views are kept so that unbind() can detach their listeners later; they are
   * not written into the activity.
   */
  private View saveView;

  private View cancelView;

  private View filtersView;

  private View stickersView;

  private View emotionView;

  private View frameView;

  private View editView;

  private View shareView;

  private View faceStickersView;

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain every id used below.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.frameExample = Utils.findRequiredViewAsType(source, R.id.frameExample, "field 'frameExample'", ImageView.class);
    target.stampExample = Utils.findRequiredViewAsType(source, R.id.stampExample, "field 'stampExample'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adView'", RelativeLayout.class);
    target.constraintLayoutEdit = Utils.findRequiredViewAsType(source, R.id.constraintLayoutEdit, "field 'constraintLayoutEdit'", ConstraintLayout.class);
    target.bg_my_photo = Utils.findRequiredViewAsType(source, R.id.bg_my_photo, "field 'bg_my_photo'", ImageView.class);
    // The text names the method to blame if the view is missing. All nine views share
    // onViewClicked, so that method must tell the buttons apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, which guards against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrs, "method 'onViewClicked'");
    filtersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stickers, "method 'onViewClicked'");
    stickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion, "method 'onViewClicked'");
    emotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame, "method 'onViewClicked'");
    frameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceStickers, "method 'onViewClicked'");
    faceStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared first; the null check makes a
    // repeated unbind() fail at once instead of touching views that were already dropped.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.frameExample = null;
    target.stampExample = null;
    target.adView = null;
    target.constraintLayoutEdit = null;
    target.bg_my_photo = null;

    // Each listener is removed before the reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    filtersView.setOnClickListener(null);
    filtersView = null;
    stickersView.setOnClickListener(null);
    stickersView = null;
    emotionView.setOnClickListener(null);
    emotionView = null;
    frameView.setOnClickListener(null);
    frameView = null;
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    faceStickersView.setOnClickListener(null);
    faceStickersView = null;
  }
}
