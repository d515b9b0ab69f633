/*
 * Shows the file names in one asset folder as a five-column grid and reports the chosen sticker to
 * the host activity. setAssetFolder must be called before the view is created, because
 * loadStickerNames and the adapter both read assetFolder there. onAttach takes the host activity
 * as the StickerListener and throws if it doesn't implement it. The adapter reports a tap back
 * through this fragment's onStickerSelected, which adds the folder prefix before forwarding.
 */
package pl.weldevo.photoeditor.stickers;

import android.content.Context;
import android.content.res.AssetManager;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.weldevo.photoeditor.adapter.StickersAdapter;
import pl.weldevo.photoeditor.unicorn.R;

public class StickersFragment extends Fragment
        implements StickersAdapter.StickerListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;
    private String assetFolder;

    /**
     * Set from the host in onAttach or by setListener, and cleared in onDetach.
     */
    private StickersFragment.StickerListener listener;

    /**
     * Returns the names in the order AssetManager lists them; with no activity, an empty folder or
     * any exception from list, it returns an empty list, so the grid is then simply empty.
     */
    private List<String> loadStickerNames() {
        if (getActivity() != null) {
            AssetManager assetManager = getActivity().getAssets();
            if (assetManager != null) {
                List<String> assignedResults = new ArrayList<>();
                try {
                    String[] stickerNames = assetManager.list(assetFolder);
                    if (stickerNames != null && stickerNames.length > 0) {
                        List<String> stickerList = Arrays.asList(stickerNames);
                        if (stickerList.size() > 0) {
                            assignedResults.addAll(stickerList);
                        } else {
                            return new ArrayList<>();
                        }
                        return assignedResults;
                    }
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }
        }
        return new ArrayList<>();
    }

    private void setupRecyclerView() {
        List<String> stickersCategory = loadStickerNames();
        StickersAdapter stickerAdapter = new StickersAdapter(stickersCategory, this, assetFolder);
        // Five columns: for example, 12 stickers fill two full rows and two cells of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(stickerAdapter);
    }


    public static StickersFragment newInstance() {
        return new StickersFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * onAttach overwrites this with the host activity, so a listener set before attachment doesn't
     * survive it.
     */
    public void setListener(StickersFragment.StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before onCreateView, since the names are listed and the adapter built only once
     * there.
     */
    public void setAssetFolder(String assetFolder) {
        this.assetFolder = assetFolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stickers, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface StickerListener{
        void onStickerSelected(String sticker);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that doesn't implement StickerListener fails at once with a
        // RuntimeException.
        if (context instanceof StickerListener) {
            listener =(StickerListener) context;
        }  else {
            throw new RuntimeException(context.toString() + " must implement StickersFragmentListener");
        }
    }

    @Override
    public void onStickerSelected(String sticker) {
        // Adds the folder to the name the adapter passes: folder "stickers" and name "a.png" give
        // "stickers/a.png".
        listener.onStickerSelected(assetFolder + "/" + sticker);
    }
}
