/*
 * Binds the thumbnail ImageView of a filter list row to FiltersAdapter.MyViewHolder when the
 * holder is created, and clears that field again in unbind.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class FiltersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FiltersAdapter.MyViewHolder target;

  public FiltersAdapter$MyViewHolder_ViewBinding(FiltersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    FiltersAdapter.MyViewHolder target = this.target;
    // Since target is set to null on the first call, a second unbind call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
