/*
 * Shows a four-column grid of filter previews and passes a tapped filter to a listener set from
 * outside. onCreateView binds the views and creates one list that the adapter and this fragment
 * share, then starts loadFilters. On a new thread, that method loads an 80 by 80 thumbnail and
 * registers one unfiltered item and one item per editor filter with Thumbnails. It then refills
 * the shared list with the processed results on the UI thread. onDestroyView recycles each item's
 * bitmap and releases the bindings.
 */
package pl.weldevo.photoeditor.filterslistfragment;

import android.app.Activity;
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

import com.zomato.photofilters.imageprocessors.Filter;

import app.editor.core.utils.BitmapUtils;

import photo.editor.common.util.EditorFilters;
import photo.editor.common.util.ImageSources;
import photo.editor.common.util.Thumbnails;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.photoeditor.adapter.FiltersAdapter;
import pl.weldevo.photoeditor.unicorn.R;
import imaging.filter.model.thumbnail.FilterItem;

public class FiltersListFragment extends Fragment
        implements FiltersAdapter.FilterListener {

  Unbinder unbinder;

  public static FiltersListFragment newInstance() {
    return new FiltersListFragment();
  }

  /**
   * Set only through setListener; it may be null, and then selections are ignored.
   */
  FilterListener listener;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Created in setupRecyclerView and handed to the adapter, so it must be changed in place, never
   * reassigned.
   */
  List<FilterItem> filters;

  FiltersAdapter adapter;

  // Recycles the thumbnail bitmaps and releases the view bindings.
  @Override
  public void onDestroyView() {
    for (int i = 0; i < filters.size(); i++) {
      filters.get(i).image.recycle();
    }
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the fragment holds no listener reference after onDetach() has run.
    listener = null;
  }

  public interface FilterListener {
    void onFilterSelected(Filter filter);
  }

  public void setListener(FilterListener listener) {
    this.listener = listener;
  }

  public FiltersListFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  // Builds the filter thumbnails on a background thread, then refreshes the list on the UI thread.
  public void loadFilters() {
    // filters is the same list the adapter was given, so it is refilled in place rather than
    // replaced, on the UI thread, where the adapter is then notified.
    Runnable runnable = () -> {
      Bitmap capThmbImg = createThumbnail();
      // If no thumbnail can be loaded, the thread stops and the list stays empty.
      if (capThmbImg == null) return;

      // Cleared first so that items from an earlier call, for example from a recreated view, are
      // not shown twice.
      Thumbnails.clear();

      // This first item has no filter, so it shows the unchanged image.
      FilterItem filterNone = new FilterItem();
      filterNone.image = capThmbImg;
      getString(R.string.filter_normal);
      Thumbnails.add(filterNone);

      for (Filter preFilter : EditorFilters.getAll(getActivity())) {
        FilterItem item = new FilterItem();
        item.image = capThmbImg;
        item.filter = preFilter;
        preFilter.getName();
        Thumbnails.add(item);
      }

      // Thumbnails.process is given the thumbnail's own height and width, and its result is copied
      // into a new list before it reaches the UI thread.
      List<FilterItem> items = new ArrayList<>(Thumbnails.process(getActivity(),
              capThmbImg.getHeight(), capThmbImg.getWidth()));

      // getActivity() returns null once the fragment has been detached, and the results are then
      // dropped.
      Activity activity = getActivity();
      if (activity != null) {
        activity.runOnUiThread(() -> {
          filters.clear();
          filters.addAll(items);
          if (adapter != null) adapter.notifyDataSetChanged();
        });
      }
    };

    new Thread(runnable).start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    setupRecyclerView();
    loadFilters();
    return view;
  }

  @Override
  public void onFilterSelected(Filter filter) {
    if (listener != null)
      listener.onFilterSelected(filter);
  }

  private Bitmap createThumbnail() {

    // Asks for an 80 by 80 image, so every preview is made from this small bitmap rather than the
    // full photo.
    return BitmapUtils.loadScaledBitmap(getActivity(),
            ImageSources.THUMBNAIL,
            80,80);
  }

  private void setupRecyclerView() {
    filters = new ArrayList<>();
    adapter = new FiltersAdapter(filters, this);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);
  }
}
