/*
 * Looks up StickersFragment's recycler view in the inflated layout on construction and clears the
 * field on unbind. The recycler_view id must exist and be a RecyclerView, or binding fails.
 */
package pl.weldevo.photoeditor.stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.unicorn.R;

public class StickersFragment_ViewBinding implements Unbinder {
  private StickersFragment target;

  public StickersFragment_ViewBinding(StickersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StickersFragment target = this.target;
    // unbind works once; calling it again throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
