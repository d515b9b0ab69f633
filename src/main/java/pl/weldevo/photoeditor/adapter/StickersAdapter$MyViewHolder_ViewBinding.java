/*
 * Binds the row ImageView with id thumbnail to the sticker field of StickersAdapter.MyViewHolder,
 * and nulls that field again when unbind is called.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class StickersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StickersAdapter.MyViewHolder target;

  public StickersAdapter$MyViewHolder_ViewBinding(StickersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.sticker = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'sticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersAdapter.MyViewHolder target = this.target;
    // Since target is set to null on the first unbind, calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sticker = null;
  }
}
