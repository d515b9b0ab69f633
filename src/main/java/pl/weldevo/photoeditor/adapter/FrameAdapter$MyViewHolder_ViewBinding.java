/*
 * Binds the row ImageView with id thumbnail to the frame field of FrameAdapter.MyViewHolder, and
 * clears that field again in unbind.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class FrameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FrameAdapter.MyViewHolder target;

  public FrameAdapter$MyViewHolder_ViewBinding(FrameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'frame'", ImageView.class);
  }

  @Override
  public void unbind() {
    FrameAdapter.MyViewHolder target = this.target;
    // Since target is set to null on the first call, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
  }
}
