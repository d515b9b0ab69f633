/*
 * Attaches MoreApps' six ad image fields to views in the inflated layout and clears them again on
 * unbind. Every id must exist in the layout, or the constructor fails.
 */
package pl.weldevo.photoeditor.menufragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class MoreApps_ViewBinding implements Unbinder {
  private MoreApps target;

  /**
   * The six lookups run in a fixed order, and any missing or wrongly typed view stops the binding
   * at that point.
   */
  public MoreApps_ViewBinding(MoreApps target, View source) {
    this.target = target;

    target.ads1 = Utils.findRequiredViewAsType(source, R.id.ads1, "field 'ads1'", ImageView.class);
    target.ads2 = Utils.findRequiredViewAsType(source, R.id.ads2, "field 'ads2'", ImageView.class);
    target.ads3 = Utils.findRequiredViewAsType(source, R.id.ads3, "field 'ads3'", ImageView.class);
    target.ads4 = Utils.findRequiredViewAsType(source, R.id.ads4, "field 'ads4'", ImageView.class);
    target.ads5 = Utils.findRequiredViewAsType(source, R.id.ads5, "field 'ads5'", ImageView.class);
    target.ads6 = Utils.findRequiredViewAsType(source, R.id.ads6, "field 'ads6'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreApps target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ads1 = null;
    target.ads2 = null;
    target.ads3 = null;
    target.ads4 = null;
    target.ads5 = null;
    target.ads6 = null;
  }
}
