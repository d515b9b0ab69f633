/*
 * Shows the available frames in a five-column grid and passes the tapped frame to the hosting
 * context. onAttach requires the context to implement FrameListener. onCreateView binds the views,
 * loads a bitmap for every id in FrameResources.FRAMES into a new list, and only then builds the
 * adapter over that list. onDestroyView recycles those bitmaps and releases the bindings; onDetach
 * drops the listener.
 */
package pl.weldevo.photoeditor.framelistfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.editor.core.utils.BitmapUtils;

import photo.editor.common.FrameResources;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.photoeditor.adapter.FrameAdapter;
import pl.weldevo.photoeditor.models.FrameToBitmap;
import pl.weldevo.photoeditor.unicorn.R;

public class FrameListFragment extends Fragment
        implements FrameAdapter.FrameListener {

  Unbinder unbinder;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private FrameAdapter adapter;
  private List<FrameToBitmap> frames;

  private void loadFrameBitmaps() {
    for (int id : FrameResources.FRAMES) {
      Bitmap frameBit = BitmapUtils.loadBitmap(id,getActivity());
      FrameToBitmap frameToBitmap;
      // Only the empty-frame drawable is flagged true, which sets it apart from every real frame.
      if (id == R.drawable.emptyframe)
        frameToBitmap = new FrameToBitmap(frameBit, id, true);
      else
        frameToBitmap = new FrameToBitmap(frameBit, id, false);
      frames.add(frameToBitmap);
    }
  }

  private void setupRecyclerView() {
    adapter = new FrameAdapter(frames, this);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);
  }

  public static FrameListFragment newInstance() {
    return new FrameListFragment();
  }

  // Recycles the frame bitmaps and releases the view bindings.
  @Override
  public void onDestroyView() {
    for (int i = 0; i < frames.size(); i++) {
      frames.get(i).getFrame().recycle();
    }
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  public interface FrameListener {
    void onFrameSelected(FrameToBitmap frame);
  }

  /**
   * Replaces the listener that onAttach took from the context, until the next attach sets it
   * again.
   */
  public void setListener(FrameListener listener) {
    this.listener = listener;
  }

  private FrameListener listener;


  public FrameListFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_frame_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    // A fresh list for each created view, so a new view never shows bitmaps that onDestroyView has
    // recycled.
    frames = new ArrayList<>();
    loadFrameBitmaps();
    setupRecyclerView();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement FrameListener fails here with a RuntimeException while it
    // attaches.
    if (context instanceof FrameListener) {
      listener = (FrameListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement FrameListFragmentListener");
    }
  }

  @Override
  public void onFrameSelected(FrameToBitmap frame) {
    // There is no null check here, so this works only between onAttach and onDetach, while the
    // listener is set.
    listener.onFrameSelected(frame);
  }
}
