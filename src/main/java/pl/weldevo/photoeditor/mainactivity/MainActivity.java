/*
 * Shows a screen where the user picks a photo from the camera or the gallery and is then sent to
 * EditActivity with that file's path, after an interstitial ad. Other buttons rate the app, open
 * the about and more-apps fragments, or start the no-ads purchase. onCreate binds the views,
 * injects the EditorModel, starts ad loading and observes the ads manager's no-ads LiveData, which
 * switches the ad views through hideAds and showAds. Picker results come back through
 * onActivityResult to EasyImage, whose callback passes the first file to startEditActivity.
 * fromCamera is written by the launch methods and read when the edit intent is built, so it
 * records which source was opened last.
 */
package pl.weldevo.photoeditor.mainactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import core.lib.common.activity.BaseActivity;
import core.lib.common.ads.loader.AdsLoader;
import core.lib.common.utils.StoreUtils;
import core.lib.home.HomeDrawables;
import core.lib.home.HomeViewModelFactory;
import core.lib.home.ads.AdImages;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.menufragments.AboutUsFragment;
import pl.weldevo.photoeditor.menufragments.MoreApps;
import pl.weldevo.photoeditor.unicorn.R;

public class MainActivity extends BaseActivity {

    /**
     * Assigned by the inject call in onCreate through the application's main-activity component
     * and null before that, so nothing may touch it earlier.
     */
    @Inject
    EditorModel dependency;

    /**
     * Set true by launchCamera and false by launchGallery just before the picker opens;
     * startEditActivity copies it into the from_camera extra.
     */
    private boolean fromCamera;

    @BindView(R.id.bg_my_photo)
    ImageView bg_my_photo;

    @BindView(R.id.adsOne1)
    ImageView adsOne1;

    @BindView(R.id.adsOne2)
    ImageView adsOne2;

        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to EasyImage, which reports picks, cancels and errors for its own
        // picker requests through this callback.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception error, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the file created for a cancelled camera capture
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // EasyImage returns the file it set up for the aborted capture; this may be
                    // null, hence the check before deleting.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(MainActivity.this);
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first file is used, since multiple gallery picks are switched off in
                // onCreate; a null or empty list starts nothing.
                if (imageFiles != null && imageFiles.size() > 0) {
                    startEditActivity(imageFiles.get(0).getAbsolutePath());
                }
            }
        });

    }

    private void launchCamera() {
        fromCamera = true;
        // Type 0 is passed back as the type argument of the callbacks, which ignore it.
        EasyImage.openCamera(this, 0);
    }

    private void launchGallery() {
        fromCamera = false;
        EasyImage.openGallery(this, 0);
    }

    private void checkCameraPermission() {
        // With request code 1, a missing permission only triggers the system prompt and returns,
        // so this method opens the camera only when the permission was already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            launchCamera();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before the Glide load and AdImages.loadAd, which read the bound
        // bg_my_photo and adsOne1 fields.
        ButterKnife.bind(this);

        Glide.with(this).load(HomeDrawables.background).into(bg_my_photo);
        ((EditorApplication) getApplication()).getMainActivityComponent().inject(this);
        EasyImage.configuration(this).setAllowMultiplePickInGallery(false);
        // dependency is filled only by the inject call above, so this line must stay after it.
        dependency.setActivity(this);
        initAds();
        AdImages.loadAd(adsOne1,this);
        observeAdsState();
    }

    private void observeAdsState() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // active; true hides the ad views and false shows them, each time the value changes.
        getAdsManager().getNoAds().observe(this, noAds -> {
            if (noAds) {
                //no ads
                hideAds();
            } else {

                showAds();
            }
        });
    }

    private void startEditActivity(String photoPath) {
            ((HomeViewModelFactory) createViewModelFactory()).prepare();
            final Intent intent = new Intent(MainActivity.this, EditActivity.class);
            intent.putExtra("photo", photoPath);
            intent.putExtra("from_camera", fromCamera);
            // The edit screen starts from the interstitial callback whatever its shown flag is, so
            // navigation waits for the ad; returning Unit satisfies the Kotlin function type.
            getAdsManager().getInterstitial().show(true, shown -> {
                startActivity(intent);
                return Unit.INSTANCE;
            });
    }

    private void initAds() {
        new AdsLoader(this).build().load();
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return new HomeViewModelFactory(this);
    }

    /**
     * No ids are given here; the binding class attaches this method to six views, and the switch
     * tells them apart by id, ignoring any other.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openCamera:
                checkCameraPermission();
                break;
            case R.id.openGallery:
                launchGallery();
                break;
            case R.id.rateUs:
                StoreUtils.rateApp(this, getPackageName());
                break;
            case R.id.aboutUs:
                AboutUsFragment aboutUs = AboutUsFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // add places the fragment over whatever is already in frame, and the back-stack
                // entry lets Back remove it again.
                transaction.add(R.id.frame, aboutUs, "aboutUs");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.moreApps:
                MoreApps moreApps = new MoreApps();
                FragmentTransaction moreAppsTransaction = getSupportFragmentManager().beginTransaction();
                moreAppsTransaction.add(R.id.frame, moreApps, "moreApps");
                moreAppsTransaction.addToBackStack(null);
                moreAppsTransaction.commit();
                break;
            case R.id.noAdsButton:
                // Starts the purchase flow with a fixed product id string.
                getAdsManager().buy(MainActivity.this, "com.example.photoeditor.unicorn.noads");
                break;
        }
    }

    @Override
    public void hideAds() {
        findViewById(R.id.noAdsButton).setVisibility(View.GONE);
        findViewById(R.id.noAdsText).setVisibility(View.GONE);
        adsOne1.setVisibility(View.GONE);
        adsOne2.setVisibility(View.GONE);
        findViewById(R.id.adsLayout).setVisibility(View.GONE);
        findViewById(R.id.adsBorder).setVisibility(View.GONE);
    }

    @Override
    public void showAds() {
        findViewById(R.id.noAdsButton).setVisibility(View.VISIBLE);
        findViewById(R.id.noAdsText).setVisibility(View.VISIBLE);
        findViewById(R.id.adsLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.adsBorder).setVisibility(View.VISIBLE);
    }



}
