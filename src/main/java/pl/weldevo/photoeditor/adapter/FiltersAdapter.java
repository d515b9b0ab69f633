/*
 * Shows filter preview thumbnails in a RecyclerView and reports which filter the user tapped.
 * onCreateViewHolder inflates a row, and its holder binds the thumbnail through ButterKnife and
 * registers itself as the click listener. onBindViewHolder copies the item's bitmap into that
 * thumbnail. onClick maps the holder's adapter position back into the same filters list and passes
 * that item's filter to the FilterListener. The constructor stores the caller's list reference, so
 * the item count and positions follow whatever that list holds.
 */
package pl.weldevo.photoeditor.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zomato.photofilters.imageprocessors.Filter;

import imaging.filter.model.thumbnail.FilterItem;

import java.util.List;

import pl.weldevo.photoeditor.unicorn.R;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.MyViewHolder> {

    private List<FilterItem> filters;
    private FilterListener listener;

    public FiltersAdapter(List<FilterItem> filters, FilterListener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterItem item = filters.get(position);
        // Reads the width and height on every bind, so item.image must be non-null for every
        // position or this line throws before the bitmap is set.
        Log.d("FiltersAdapter", "onBindViewHolder: getWidth " + item.image.getWidth() + " getHeight " + item.image.getHeight());
        holder.thumbnail.setImageBitmap(item.image);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_filters_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no current adapter position, for
            // example during a pending data change, so such clicks are ignored rather than
            // indexing the list with -1.
            if (position > -1) {
                FilterItem item = filters.get(position);
                listener.onFilterSelected(item.filter);
                // Rebinds every row after a pick; the adapter itself keeps no selected-item state,
                // so this only reloads each thumbnail from the list.
                FiltersAdapter.this.notifyDataSetChanged();

            }
        }
    }

    public interface FilterListener {
        public void onFilterSelected(Filter filter);
    }
}
