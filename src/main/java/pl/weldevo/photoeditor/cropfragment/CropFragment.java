/*
 * Lets the user crop and rotate a bitmap in a CropImageView and returns the result to a listener.
 * setBitmap must be called before the view is created, because onCreateView loads the stored
 * bitmap into the crop view. The listener is taken from the host context in onAttach, or from
 * setListener. The crop button passes it the cropped bitmap, crop rectangle and rotation, then
 * recycles the source bitmap. The rotate button turns the image a quarter turn, and tearing down
 * the view tells the host EditActivity to show its motion view again.
 */
package pl.weldevo.photoeditor.cropfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.theartofdev.edmodo.cropper.CropImageView;

import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.unicorn.R;

public class CropFragment extends Fragment {

    private CropListener listener;

    public CropFragment() {
    }

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public void onDestroyView() {
        ((EditActivity) getActivity()).showMotionView();
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so the view must have been created before it is
        // destroyed.
        unbinder.unbind();
    }

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.cropImageButton)
    ImageView cropImageButton;
    @BindView(R.id.roundImageButton)
    ImageView rotateImageButton;

    private Bitmap bitmap;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_crop, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // Shows whatever setBitmap stored; if it was never called, this passes null.
        cropImageView.setImageBitmap(bitmap);
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CropListener) {
            listener = (CropListener) context;
        } else {
            // Attaching to a host that does not implement CropListener fails immediately.
            throw new RuntimeException(context.toString()
                    + " must implement OnCropFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, clicks on the crop button no longer report or recycle anything, because of
        // the null check in onViewClicked.
        listener = null;
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * No ids are given here; CropFragment_ViewBinding sends clicks from both cropImageButton and
     * roundImageButton to this method, which tells them apart by view id.
     */
    @OnClick()
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cropImageButton:
                if (listener != null) {
                    // getCroppedImage is taken before the recycle below, while the source bitmap
                    // is still usable.
                    listener.onImageCropped(cropImageView.getCroppedImage(), cropImageView.getCropRect(), cropImageView.getRotatedDegrees());
                    // Frees the bitmap from setBitmap once the listener has the cropped copy; from
                    // here on the stored bitmap cannot be drawn.
                    bitmap.recycle();
                }
                break;
            case R.id.roundImageButton:
                // A negative angle turns the image counterclockwise, one quarter turn per press.
                cropImageView.rotateImage(-90);
                break;
        }
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public interface CropListener {
        void onImageCropped(Bitmap cropped, Rect rect, int rotation);

    }
}
