/*
 * Lists frame bitmaps in a RecyclerView and hands the tapped frame to a FrameListener. Each row
 * holder binds its ImageView through ButterKnife and listens for clicks on the whole row view.
 * onBindViewHolder shows the bitmap returned by getFrame for that position. onClick looks up the
 * same list by adapter position and passes the whole FrameToBitmap object, not just its bitmap.
 * The list reference from the constructor is used directly for the count and all lookups.
 */
package pl.weldevo.photoeditor.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.weldevo.photoeditor.models.FrameToBitmap;
import pl.weldevo.photoeditor.unicorn.R;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {

    private List<FrameToBitmap> frames;
    private FrameListener listener;

    public FrameAdapter(List<FrameToBitmap> frames, FrameListener listener) {
        this.frames = frames;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getFrame must return a non-null bitmap here, because its size is read for the log before
        // it is shown.
        Bitmap bmp = frames.get(position).getFrame();
        Log.d("FrameAdapter", "onBindViewHolder: getWidth " + bmp.getWidth() + " getHeight " + bmp.getHeight());
        holder.frame.setImageBitmap(bmp);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_frame_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.thumbnail)
        ImageView frame;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Clicks on a holder without a valid adapter position, which is reported as -1, are
            // dropped.
            if (position > -1) {
                FrameToBitmap frame = frames.get(position);
                // Unlike FiltersAdapter, no notifyDataSetChanged follows, so rows are not rebound
                // after a selection.
                listener.onFrameSelected(frame);
            }
        }
    }

    public interface FrameListener {
        void onFrameSelected(FrameToBitmap frameToBitmap);
    }
}
