/*
 * Edits one photo. The image path and a camera flag come from the launching intent. The decoded
 * image is kept twice: sourceBitmap is a working copy that exports start from, and photoBitmap is
 * what the screen shows. Child fragments report a filter, crop, frame or sticker choice through
 * listener callbacks. Frames and stamps are previewed in overlay image views. Stickers live as
 * entities in a MotionView that is created lazily and sized to the photo's aspect ratio. Save,
 * share and profile actions arrive as DialogHelper callbacks, and they call renderEditedBitmap to
 * compose everything onto a copy of sourceBitmap.
 */
package pl.weldevo.photoeditor.editactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.zomato.photofilters.imageprocessors.Filter;

import app.editor.core.BaseActivity;
import app.editor.core.EditorResources;
import app.editor.core.motion.ImageEntity;
import app.editor.core.motion.Layer;
import app.editor.core.motion.MotionEntity;
import app.editor.core.motion.MotionView;
import app.editor.core.utils.BitmapUtils;
import app.editor.core.utils.DialogHelper;
import app.editor.core.utils.RequestCodes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import pl.weldevo.photoeditor.cropfragment.CropFragment;
import pl.weldevo.photoeditor.filterslistfragment.FiltersListFragment;
import pl.weldevo.photoeditor.framelistfragment.FrameListFragment;
import pl.weldevo.photoeditor.models.FrameToBitmap;
import pl.weldevo.photoeditor.stickers.StickersFragment;
import pl.weldevo.photoeditor.unicorn.R;

public class EditActivity extends BaseActivity implements FiltersListFragment.FilterListener, CropFragment.CropListener,
        FrameListFragment.FrameListener, DialogHelper.DialogCallback, StickersFragment.StickerListener,
        MotionView.MotionViewCallback {
    static {
        // The native filter library must be loaded before any Filter runs; the static block loads
        // it once, when the class is first used.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Bitmap shown in the photo view, replaced by crops and loads. Its size drives MotionView
     * layout and frame scaling.
     */
    Bitmap photoBitmap;
    @BindView(R.id.bg_my_photo)
    ImageView bg_my_photo;
    /**
     * sourceBitmap is the working copy that filters and exports start from, and cropping cuts it
     * as well. stampBitmap gates all stamp drawing: while it is null, none is drawn.
     */
    Bitmap sourceBitmap, stickerBitmap, stampBitmap;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.frameExample)
    ImageView frameExample;
    @BindView(R.id.stampExample)
    ImageView stampExample;
    /**
     * null means no frame; it is set only through onFrameSelected.
     */
    private FrameToBitmap selectedFrame;
    private String photoPath;
    /**
     * Last chosen filter, applied again at export; null when none is chosen.
     */
    Filter imageFilter;
    boolean fromCamera;
    ShareDialog shareDialog;
    /**
     * Receives every activity result except RequestCodes.APP_REQUEST, so the share dialog's
     * callback can run.
     */
    CallbackManager callbackManager;
    @BindView(R.id.adsLayout)
    RelativeLayout adView;
    private ProgressBar progressBar;
    MotionView motionView;
    Layer stickerConfig;
    /**
     * Last sticker added. Rendering draws the MotionView entities only while this is non-null.
     */
    ImageEntity stickerEntity;
    @BindView(R.id.constraintLayoutEdit)
    ConstraintLayout constraintLayoutEdit;
    /**
     * Set by every tool button except cancel, save and share, and cleared only after a successful
     * profile save. While it is true, back with no fragment open asks to save first.
     */
    private boolean hasEdits;


    /**
     * Creates the sticker overlay once and pins all four of its edges to the photo view.
     * updateMotionViewLayout then shrinks it to the photo's aspect ratio. Later calls do nothing
     * while the view exists.
     */
    @SuppressLint("ResourceType")
    private void addMotionView() {
        if (motionView == null) {
            ConstraintSet set = new ConstraintSet();
            motionView = new MotionView(this);
            motionView.setId(R.id.motionView);
            constraintLayoutEdit.addView(motionView);
            // clone runs after addView so the copied set already contains the new view, which the
            // connect calls then edit.
            set.clone(constraintLayoutEdit);
            set.connect(motionView.getId(), ConstraintSet.START, photo.getId(), ConstraintSet.START, 0);
            set.connect(motionView.getId(), ConstraintSet.TOP, photo.getId(), ConstraintSet.TOP, 0);
            set.connect(motionView.getId(), ConstraintSet.END, photo.getId(), ConstraintSet.END, 0);
            set.connect(motionView.getId(), ConstraintSet.BOTTOM, photo.getId(), ConstraintSet.BOTTOM, 0);
            set.applyTo(constraintLayoutEdit);
            updateMotionViewLayout();
            motionView.setMotionViewCallback(this);
        }
    }

    /**
     * Without write-storage permission this only requests it, with request code 2, and opens
     * nothing.
     */
    private void checkPermissionAndShare() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
        } else {
            DialogHelper.showShareDialog(this, this);
        }
    }

    /**
     * Frees the native pixel memory of the current bitmaps and releases MotionView. photoBitmap
     * and sourceBitmap are used without null checks, so loadPhoto must have succeeded first.
     */
    private void recycleBitmaps() {
        photoBitmap.recycle();
        sourceBitmap.recycle();
        if (stampBitmap != null) {
            stampBitmap.recycle();
        }
        if (motionView != null) {
            motionView.release();
        }
    }

    /**
     * Composes the export: the filter result when there is one, then the frame, stamp and sticker
     * entities drawn through one canvas.
     */
    private Bitmap renderEditedBitmap() {
        Bitmap bitmapToSave, renderedPhotoBitmap = null;
        int frameToPhotoNewWidth = 0, frameToPhotoNewHeight = 0;

        // A mutable copy (second argument true) is needed because a Canvas only draws onto mutable
        // bitmaps. It also leaves sourceBitmap unchanged for later filters and resets.
        bitmapToSave = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        if (imageFilter != null) {
            renderedPhotoBitmap = imageFilter.processFilter(bitmapToSave);
        }

        Canvas canvas;

        // The canvas target and the sizes passed to drawStamp follow the filtered bitmap when the
        // filter returned one.
        if (renderedPhotoBitmap != null) {
            canvas = new Canvas(renderedPhotoBitmap);
            frameToPhotoNewHeight = renderedPhotoBitmap.getHeight();
            frameToPhotoNewWidth = renderedPhotoBitmap.getWidth();
        } else {
            canvas = new Canvas(bitmapToSave);
            frameToPhotoNewHeight = bitmapToSave.getHeight();
            frameToPhotoNewWidth = bitmapToSave.getWidth();
        }

        if (selectedFrame != null) {
            Bitmap frame = BitmapFactory.decodeResource(getResources(), selectedFrame.getResourceId());
            // The frame is scaled against photoBitmap, as the on-screen preview in
            // drawFrameExample is.
            Bitmap scaledFrame = BitmapUtils.scaleFrameToPhoto(frame, photoBitmap);
            canvas.drawBitmap(bitmapToSave, new Matrix(), null);
            canvas.drawBitmap(scaledFrame, new Matrix(), null);

        }
        if (stampBitmap != null) {
            drawStamp(canvas, frameToPhotoNewHeight, frameToPhotoNewWidth);
        }
        if (stickerEntity != null) {
            List<MotionEntity> entities = motionView.getEntities();
            // Entity matrices are in MotionView pixels. Dividing the canvas size by the view size
            // maps them to bitmap pixels, e.g. a 2000-pixel-wide canvas over a 500-pixel view
            // gives scaleX 4.
            float scaleX = (float) canvas.getWidth() / motionView.getWidth();
            float scaleY = (float) canvas.getHeight() / motionView.getHeight();
            for (int i = 0; i < entities.size(); i++) {
                Matrix m = entities.get(i).getMatrix();
                m.postScale(scaleX, scaleY);
                canvas.drawBitmap(entities.get(i).getBitmap(), m, null);
            }
        }
        return bitmapToSave;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the app's own request code are left alone; all others go to the share SDK's
        // callback manager.
        if (requestCode != RequestCodes.APP_REQUEST) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void hideMotionView() {
        if (motionView != null) {
            motionView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView, because binding needs the inflated layout and loadPhoto
     * writes into the bound photo view.
     */
    private void initViews() {
        ButterKnife.bind(this);
        Glide.with(this).load(EditorResources.backgroundImage).into(bg_my_photo);
        Intent intent = getIntent();
        // The path goes to BitmapUtils.decodePhoto. from_camera only affects rotation in
        // loadPhoto.
        photoPath = intent.getStringExtra("photo");
        fromCamera = intent.getBooleanExtra("from_camera", false);
        loadPhoto();


        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // The callback bodies are empty; registering still routes share results through
        // callbackManager.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Only when no fragment is showing does back consider unsaved edits; with a fragment open
        // it just pops that fragment.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            if (hasEdits) {
                checkPermissionAndSave(true);
            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Tool fragments go into frameFragment and onto the back stack. Back then closes them, and
     * onBackPressed sees a non-empty fragment list while one is open.
     */
    private void openFiltersList() {
        FiltersListFragment filtersFragment = FiltersListFragment.newInstance();
        filtersFragment.setListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameFragment, filtersFragment, "filtersList");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Crop uses the larger container and hides the stickers while it is open; onImageCropped shows
     * them again.
     */
    private void openCropFragment() {
        hideMotionView();
        CropFragment cropFragment = CropFragment.newInstance();
        cropFragment.setListener(EditActivity.this);
        // Hands over the displayed bitmap; the crop result later replaces it.
        cropFragment.setBitmap(photoBitmap);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameFragmentBig, cropFragment, "cropFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void openFrameList() {
        FrameListFragment frameListFragment = FrameListFragment.newInstance();
        frameListFragment.setListener(EditActivity.this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameFragment, frameListFragment, "frameList");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Decodes the image into photoBitmap and a separate mutable sourceBitmap. Any exception, such
     * as an unreadable path, closes the activity.
     */
    private void loadPhoto() {
        try {
            photoBitmap = BitmapUtils.decodePhoto(photoPath, this);
            // For the listed manufacturers, camera shots are turned 90 degrees. The 0-degree
            // branch still rebuilds the bitmap, unrotated.
            if (Build.MANUFACTURER.equals("samsung") || Build.MANUFACTURER.equals("Xiaomi")) {
                Matrix m = new Matrix();
                if (fromCamera) {
                    m.postRotate(90);
                } else {
                    m.postRotate(0);
                }
                photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), m, true);
            }
            photo.setImageBitmap(photoBitmap);
            // The copy is taken after rotation, so both bitmaps share orientation and size.
            sourceBitmap = photoBitmap.copy(photoBitmap.getConfig(), true);
        } catch (Exception e) {
            finish();
        }


    }


    /**
     * Draws the stamp alone on a transparent bitmap the size of sourceBitmap, placed as in the
     * export, so the overlay view previews its position.
     */
    private void drawStampExample() {
        Bitmap exampleDrawStampResult = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        exampleDrawStampResult.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(exampleDrawStampResult);
        drawStamp(canvas, sourceBitmap.getHeight(), sourceBitmap.getWidth());
        stampExample.setImageBitmap(exampleDrawStampResult);
    }

    /**
     * Does nothing before addMotionView has run. The entity is sized against the current
     * MotionView dimensions.
     */
    private void createStickerEntity(String path) {
        if (motionView != null) {
            stickerBitmap = BitmapUtils.decodeSticker(this, path);
            stickerConfig = new Layer();
            stickerEntity = new ImageEntity(stickerConfig,
                    stickerBitmap, motionView.getWidth(), motionView.getHeight());
            motionView.addEntity(stickerEntity);
        }
    }

    private void openStickersFragment(String folder) {
        StickersFragment stickersFragment = StickersFragment.newInstance();
        stickersFragment.setListener(EditActivity.this);
        // folder names the asset folder the picker lists; each sticker button passes its own.
        stickersFragment.setAssetFolder(folder);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameFragment, stickersFragment, "stickersFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Requires selectedFrame to be set. The frame is decoded from its resource on every call and
     * scaled to photoBitmap.
     */
    private void drawFrameExample() {
        Bitmap frame = BitmapFactory.decodeResource(getResources(), selectedFrame.getResourceId());
        Bitmap scaledFrame = BitmapUtils.scaleFrameToPhoto(frame, photoBitmap);
        frameExample.setImageBitmap(scaledFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The layout must be inflated before initViews binds views.
        initViews();
    }

    /**
     * Sizes MotionView to the photo's aspect ratio inside the photo view: portrait photos use the
     * view's height, all others its width. E.g. a 3000x4000 photo in a 1080x1200 view gives height
     * 1200 and width 900. A 4000x3000 photo in the same view gives width 1080 and height 810.
     */
    public void updateMotionViewLayout() {
        if (motionView == null) {
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayoutEdit);
        int frameToPhotoHeight = photoBitmap.getHeight();
        int frameToPhotoWidth = photoBitmap.getWidth();
        int photoViewHeight = photo.getHeight();
        int photoViewWidth = photo.getWidth();
        // Square photos take the width branch.
        if (frameToPhotoHeight > frameToPhotoWidth) {
            set.constrainHeight(motionView.getId(), photoViewHeight);
            set.constrainWidth(motionView.getId(), (int) (photoViewHeight * (((double) frameToPhotoWidth) / frameToPhotoHeight)));
        } else {
            set.constrainWidth(motionView.getId(), photoViewWidth);
            set.constrainHeight(motionView.getId(), (int) (photoViewWidth * (((double) frameToPhotoHeight) / frameToPhotoWidth)));
        }
        set.applyTo(constraintLayoutEdit);
    }

    @Override
    public void onFilterSelected(Filter filter) {
        this.imageFilter = filter;
        photoBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        photo.setImageBitmap(filter.processFilter(photoBitmap));
    }

    /**
     * crop fragment
     */

    @Override
    public void onImageCropped(Bitmap bitmap, Rect rect, int rotation) {
        showMotionView();
        Matrix m = new Matrix();
        m.postRotate(rotation);
        photoBitmap = bitmap.copy(bitmap.getConfig(), true);
        photo.setImageBitmap(photoBitmap);
        // The rect must lie inside sourceBitmap or createBitmap throws. The rotation is applied
        // through the matrix in the same call.
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, rect.left, rect.top,
                rect.width(), rect.height(), m, false);
        // The previews are redrawn because their size follows the new bitmap dimensions.
        if (selectedFrame != null) {
            drawFrameExample();
        }
        if (stampBitmap != null) {
            drawStampExample();
        }
        updateMotionViewLayout();
        // Pops the crop fragment; while a fragment is present, onBackPressed goes straight to the
        // default handling.
        onBackPressed();
    }

    /**
     * share custom
     */

    @Override
    public void shareEditedImage() {
        Bitmap image = renderEditedBitmap();
        if (image != null) {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File photo = new File(root, System.currentTimeMillis() + ".jpeg");

            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(photo);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            image.compress(Bitmap.CompressFormat.JPEG, 50, stream);

            try {
                stream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The authority must match the provider declared for this app, and its path
            // configuration must cover this folder, or getUriForFile throws.
            Uri phUri = FileProvider.getUriForFile(this, "pl.weldevo.photoeditor.unicorn.provider", photo);
            intent.putExtra(Intent.EXTRA_STREAM, phUri);
            startActivity(Intent.createChooser(intent, "Share to"));
        }


    }

    @Override
    public void setAsProfileImage() {
        // Only a successful save shows the saved-image dialog and clears hasEdits, so that leaving
        // no longer prompts.
        Bitmap image = renderEditedBitmap();
        if (image != null) {
            String savedImageURL = saveProfileImage(image);
            if (savedImageURL != null) {
                DialogHelper.showSavedImage(savedImageURL, constraintLayoutEdit, this);
                hasEdits = false;
            }
        }

    }

    /**
     * finishActivity chooses the on-exit dialog (reached from back) over the plain save dialog
     * (reached from the save button). Without permission, either way only requests it.
     */
    private void checkPermissionAndSave(boolean finishActivity) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (finishActivity) {
            DialogHelper.showSaveOnExitDialog(R.drawable.btn_save, this, this);
        } else {
            DialogHelper.showSaveDialog(R.drawable.btn_save, this, this);
        }
    }

    @Override
    public void onFrameSelected(FrameToBitmap frameToBitmap) {
        // An empty choice clears both the frame and its preview.
        if (frameToBitmap.isEmpty()) {
            selectedFrame = null;
            frameExample.setImageBitmap(null);
        } else {
            selectedFrame = frameToBitmap;
            drawFrameExample();
        }
    }

    @Override
    public void resetEdits() {
        imageFilter = null;
        frameExample.setImageBitmap(null);
        stampExample.setImageBitmap(null);
        selectedFrame = null;
        stampBitmap = null;
        if (motionView != null) {
            motionView.release();
        }
        // The old bitmaps are recycled before loadPhoto assigns new ones. The overlay is then
        // resized to the reloaded photo.
        recycleBitmaps();
        loadPhoto();
        updateMotionViewLayout();
    }

    @Override
    public void openImage(String imageUri) {
        // Asks another app to view the saved image URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(imageUri), "image/*");
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        ConstraintSet set = new ConstraintSet();
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setId(R.id.progressBar);
            constraintLayoutEdit.addView(progressBar);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        set.clone(constraintLayoutEdit);
        set.connect(progressBar.getId(), ConstraintSet.START, photo.getId(), ConstraintSet.START, 0);
        set.connect(progressBar.getId(), ConstraintSet.TOP, photo.getId(), ConstraintSet.TOP, 0);
        set.connect(progressBar.getId(), ConstraintSet.END, photo.getId(), ConstraintSet.END, 0);
        set.connect(progressBar.getId(), ConstraintSet.BOTTOM, photo.getId(), ConstraintSet.BOTTOM, 0);
        set.applyTo(constraintLayoutEdit);
    }


    @Override
    public void hideProgress() {
        // Depends on showProgress having run first, since that is where progressBar is created.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap memory as the screen is destroyed.
        recycleBitmaps();
    }

    @OnClick({R.id.faceStickers, R.id.stickers, R.id.emotion, R.id.edit,
            R.id.frame, R.id.filtrs, R.id.cancel, R.id.save, R.id.share})
    public void onViewClicked(View view) {
        // Sticker buttons create the overlay before opening the picker, so a chosen sticker has a
        // view to land in.
        switch (view.getId()) {
            case R.id.faceStickers:
                hasEdits = true;
                addMotionView();
                openStickersFragment("snap");
                break;
            case R.id.stickers:
                hasEdits = true;
                addMotionView();
                openStickersFragment("sticker");
                break;
            case R.id.emotion:
                hasEdits = true;
                addMotionView();
                openStickersFragment("emoticon");
                break;
            case R.id.edit:
                // Crop runs inside the action gate's callback, which ignores its argument and
                // returns Unit as the Kotlin function type requires.
                getCoreApi().getActionGate().run(false, result -> {
                    hasEdits = true;
                    openCropFragment();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.frame:
                hasEdits = true;
                openFrameList();
                break;
            case R.id.filtrs:
                hasEdits = true;
                openFiltersList();
                break;
            case R.id.cancel:
                DialogHelper.showResetDialog(R.drawable.btn_delete, this, this);
                break;
            case R.id.save:
                checkPermissionAndSave(false);
                break;
            case R.id.share:
                checkPermissionAndShare();
                break;
        }


    }

    /**
     * Inserts the image through the content resolver with a timestamp name. setAsProfileImage
     * treats a null return as failure.
     */
    private String saveProfileImage(Bitmap image) {
        return BitmapUtils.insertImage(
                getContentResolver(),
                image,
                System.currentTimeMillis() + "_profile.jpeg",
                null
        );
    }

    /**
     * Sizes the stamp from the given dimensions and draws it 10 pixels in from the canvas's
     * bottom-right corner. For landscape, height is 0.32 of the bitmap height and width is 1.27
     * times that; otherwise width is 0.27 of the bitmap width and height is 0.90 times that. E.g.
     * 4000x3000 gives 1219x960, and 3000x4000 gives 810x729.
     */
    private void drawStamp(Canvas canvas, int bitmapHeight, int bitmapWidth) {
        int stampHeight, stampWidth;
        Bitmap drawStampResult;

        if (bitmapHeight < bitmapWidth) {
            stampHeight = (int) (bitmapHeight * 0.32);
            stampWidth = (int) (stampHeight * 1.27);
        } else {
            stampWidth = (int) (bitmapWidth * 0.27);
            stampHeight = (int) (stampWidth * 0.90);
        }
        // filter false scales without bilinear filtering.
        drawStampResult = Bitmap.createScaledBitmap(stampBitmap, stampWidth, stampHeight, false);
        // The position uses the canvas size rather than the passed dimensions, so the two should
        // agree.
        canvas.drawBitmap(drawStampResult, canvas.getWidth() - drawStampResult.getWidth() - 10,
                canvas.getHeight() - drawStampResult.getHeight() - 10, null);
    }

    @Override
    public void onStickerSelected(String path) {
        createStickerEntity(path);
    }


    @Override
    public void onEntitySelected(MotionEntity entity) {
        Log.d("EditActivity", "onEntitySelected: ");
    }

    @Override
    public void onEntityRemoved(MotionEntity entity) {
        // Deletes whichever entity MotionView has selected; the argument is not used.
        motionView.deleteSelectedEntity();
    }

    public void showMotionView() {
        if (motionView != null) {
            motionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishBackPress() {
        super.onBackPressed();
    }
}
