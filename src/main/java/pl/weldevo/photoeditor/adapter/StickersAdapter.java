/*
 * Shows sticker images from the app's assets in a RecyclerView and reports the tapped sticker's
 * file name. Each entry in stickers is a file name inside the asset folder given to the
 * constructor. onBindViewHolder has Glide load that asset into the row's ImageView. onClick sends
 * the bare name, without the folder, to the StickerListener.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import pl.weldevo.photoeditor.unicorn.R;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.MyViewHolder> {

    private List<String> stickers;
    private StickerListener listener;
    private String folder;

    public StickersAdapter(List<String> stickers, StickerListener listener, String folder) {
        this.stickers = stickers;
        this.listener = listener;
        this.folder = folder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String fileName = stickers.get(position);
        Glide.with(holder.sticker.getContext())
                .load("file:///android_asset/" + folder + "/" + fileName)
                .override(250, 250).into(holder.sticker);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_object_item, parent, false);
        // Gives each row at least a quarter of the parent's measured height, e.g. 800 px gives 200
        // px. If the parent has not been measured yet, this is 0 and sets no minimum.
        view.setMinimumHeight(parent.getMeasuredHeight() / 4);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.thumbnail)
        ImageView sticker;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A position of -1 means the holder has no current adapter position, so the click is
            // ignored.
            if (position > -1) {
                String name = stickers.get(position);
                listener.onStickerSelected(name);
            }
        }
    }

    public interface StickerListener {
        public void onStickerSelected(String sticker);
    }
}
