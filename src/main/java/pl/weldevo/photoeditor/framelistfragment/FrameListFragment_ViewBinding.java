/*
 * Puts the RecyclerView found under the given root view into FrameListFragment's field, and clears
 * that field once on unbind().
 */
package pl.weldevo.photoeditor.framelistfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class FrameListFragment_ViewBinding implements Unbinder {
  private FrameListFragment target;

  public FrameListFragment_ViewBinding(FrameListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrameListFragment target = this.target;
    // A repeated unbind() throws here, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
