package pl.weldevo.photoeditor.mainactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.k;
import androidx.lifecycle.l0;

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

import h.t;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.b_2;
import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.menufragments.AboutUsFragment;
import pl.weldevo.photoeditor.unicorn.R;

/**
 * Home screen: picks a photo from the camera or the gallery, opens EditActivity with its path, and
 * shows or hides the ad views by the no-ads state.
 */
public class MainActivity extends BaseActivity {

    @Inject
    EditorModel dependency;

    /**
     * Records which source the current pick came from; it is sent to EditActivity as the
     * "from_camera" extra.
     */
    private boolean fromCamera;

    @BindView
    ImageView bg_my_photo;

    @BindView
    ImageView adsOne1;

    @BindView
    ImageView adsOne2;

        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cancel and success callbacks act; errors are ignored and leave the screen as it
        // is.
        b_2.a(requestCode, resultCode, data, this, new pl.aprilapps.easyphotopicker.a() {
            @Override
            public void a(Exception error, b_2.b_3 source, int type) {
            }

            @Override
            public void a(b_2.b_3 source, int type) {
                // Remove the file created for a cancelled camera capture
                if (source == b_2.b_3.CAMERA_IMAGE) {
                    // A cancelled camera capture can leave a file behind, so it is removed;
                    // nothing happens when there is no such file.
                    File photoFile = b_2.c(MainActivity.this);
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }
            }

            @Override
            public void a(List<File> imageFiles, b_2.b_3 source, int type) {
                // Only the first file is opened; a null or empty list does nothing.
                if (imageFiles != null && imageFiles.size() > 0) {
                    startEditActivity(imageFiles.get(0).getAbsolutePath());
                }
            }
        });

    }

    private void launchCamera() {
        // Set before launching so the result handler forwards the right source.
        fromCamera = true;
        b_2.a(this, 0);
    }

    private void launchGallery() {
        fromCamera = false;
        b_2.b(this, 0);
    }

    private void checkCameraPermission() {
        // Without permission this only asks (request code 1); the camera is not started on this
        // path.
        if (androidx.core.content.a.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            launchCamera();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Glide.with(this).load(HomeDrawables.background).into(bg_my_photo);
        ((EditorApplication) getApplication()).getAppComponent().inject(this);
        b_2.a(this).a(false);
        // dependency is set only by the inject call above, so attaching must come after it.
        dependency.attach(this);
        initAds();
        AdImages.loadAd(adsOne1,this);
        observeAdsState();
    }

    private void observeAdsState() {
        // Tied to this activity's lifecycle; each change of the no-ads state switches the ad
        // views.
        k.a(getAdsManager().getNoAds()).a(this, noAds -> {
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
            // The edit screen starts inside the callback whatever the shown value is, so it opens
            // whether or not an ad appeared.
            getAdsManager().getInterstitial().show(true, shown -> {
                startActivity(intent);
                return t.a;
            });
    }

    private void initAds() {
        new AdsLoader(this).build().load();
    }

    @Override
    public l0.a createViewModelFactory() {
        return new HomeViewModelFactory(this);
    }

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
                // Adds the about screen into R.id.frame under the tag "aboutUs".
                androidx.fragment.app.t transaction = m().b();
                transaction.a(R.id.frame, aboutUs, "aboutUs");
                transaction.a((String) null);
                transaction.a();
                break;
            case R.id.noAdsButton:
                getAdsManager().buy(MainActivity.this, "com.example.photoeditor.unicorn.noads");
                break;
        }
    }

    @Override
    public void hideAds() {
        // With ads off, the no-ads button and text are hidden too, since there is nothing left to
        // remove.
        findViewById(R.id.noAdsButton).setVisibility(View.GONE);
        findViewById(R.id.noAdsText).setVisibility(View.GONE);
        adsOne1.setVisibility(View.GONE);
        adsOne2.setVisibility(View.GONE);
        findViewById(R.id.adsLayout).setVisibility(View.GONE);
        findViewById(R.id.adsBorder).setVisibility(View.GONE);
    }

    @Override
    public void showAds() {
        // Only the no-ads controls and the ad container are made visible; adsOne1 and adsOne2 keep
        // their current visibility.
        findViewById(R.id.noAdsButton).setVisibility(View.VISIBLE);
        findViewById(R.id.noAdsText).setVisibility(View.VISIBLE);
        findViewById(R.id.adsLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.adsBorder).setVisibility(View.VISIBLE);
    }



}
