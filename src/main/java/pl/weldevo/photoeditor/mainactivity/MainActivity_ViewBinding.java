/*
 * Wires MainActivity to its layout: the constructor finds three image views and six clickable
 * views in source, stores the images in the activity's fields and gives each clickable view a
 * listener that forwards to onViewClicked. The clickable views are kept in fields only so that
 * unbind can detach their listeners. unbind clears everything once and throws on a second call.
 */
package pl.weldevo.photoeditor.mainactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  private View openCameraView;

  private View openGalleryView;

  private View rateUsView;

  private View aboutUsView;

  private View moreAppsView;

  private View noAdsButtonView;

  /**
   * Each lookup fails at once if the layout lacks that id or the view has the wrong type, so the
   * layout must contain all nine ids.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    target.bg_my_photo = Utils.findRequiredViewAsType(source, R.id.bg_my_photo, "field 'bg_my_photo'", ImageView.class);
    target.adsOne1 = Utils.findRequiredViewAsType(source, R.id.adsOne1, "field 'adsOne1'", ImageView.class);
    target.adsOne2 = Utils.findRequiredViewAsType(source, R.id.adsOne2, "field 'adsOne2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openCamera, "method 'onViewClicked'");
    openCameraView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // can't, for example, open two cameras.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.openGallery, "method 'onViewClicked'");
    openGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateUs, "method 'onViewClicked'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreApps, "method 'onViewClicked'");
    moreAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAdsButton, "method 'onViewClicked'");
    noAdsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_my_photo = null;
    target.adsOne1 = null;
    target.adsOne2 = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    openCameraView.setOnClickListener(null);
    openCameraView = null;
    openGalleryView.setOnClickListener(null);
    openGalleryView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    moreAppsView.setOnClickListener(null);
    moreAppsView = null;
    noAdsButtonView.setOnClickListener(null);
    noAdsButtonView = null;
  }
}
