/*
 * Robolectric tests of MainActivity started from the package's launcher intent. They check the
 * injected model, the camera and gallery flows into EditActivity, and the rate, about, more-apps
 * and no-ads screens. Button clicks drain the main looper. Started activities are read back in
 * order from the shadow activity's queue, so each getNextStartedActivity call consumes one intent.
 * Activity results are fed back with receiveResult against the captured request intent. A @Before
 * step clears FileProvider's static root cache before every test.
 */
package pl.weldevo.photoeditor.mainactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.unicorn.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider caches its roots statically, and each test has its own data folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by reflection, so get(null) needs no instance. Clearing
        // it makes the next FileProvider lookup rebuild its roots from the current app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Clicks the view, then drains the main looper so that work posted by the click runs before
     * the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartsFromItsLauncherWithItsModelInjected() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof EditorApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.openCamera).getVisibility());
        // The model is injected during create, and its private activity field must hold this very
        // activity.
        assertNotNull(activity.dependency);
        Field attached = EditorModel.class.getDeclaredField("activity");
        attached.setAccessible(true);
        assertSame(activity, attached.get(activity.dependency));
    }

    @Test
    public void cameraWithoutPermissionOnlyAsksForIt() {
        MainActivity activity = start();
        click(activity, R.id.openCamera);
        // Without CAMERA granted, the click only requests it, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Once that intent is consumed, the queue must be empty,
        // proving no capture intent was sent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoOpensTheEditorAfterTheInterstitial() {
        // Granted before start so the click goes straight to the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = start();
        click(activity, R.id.openCamera);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output URI comes from the app's FileProvider authority.
        assertEquals("pl.weldevo.photoeditor.unicorn.provider", output.getAuthority());
        // This is the file EasyImage created for this capture, and the editor must receive its
        // absolute path.
        File photo = EasyImage.lastlyTakenButCanceledPhoto(activity);

        // The result carries null data, since the photo is expected in the EXTRA_OUTPUT file
        // rather than in the result intent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("photo"));
        // from_camera is true for a captured photo and false for a gallery pick, as the gallery
        // test checks.
        assertTrue(editor.getBooleanExtra("from_camera", false));
    }

    @Test
    public void cancelledCaptureDeletesItsFile() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = start();
        click(activity, R.id.openCamera);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        File photo = EasyImage.lastlyTakenButCanceledPhoto(activity);
        // The capture file exists as soon as the request is sent. A cancelled result must delete
        // it and start nothing.
        assertTrue(photo.exists());

        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(photo.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryPickIsCopiedAndOpensTheEditor() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.openGallery);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The lookup defaults to true, so the assertion fails on a missing extra as well as on a
        // true one.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3, 4};
        // The shadow resolver serves these four bytes for the picked URI. They are not a real
        // image, only content that the copy must reproduce.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // The editor gets a path to a local copy, which is read back and compared byte for byte.
        assertArrayEquals(bytes, Files.readAllBytes(new File(editor.getStringExtra("photo")).toPath()));
        // The lookup defaults to true, so a missing extra fails this check too.
        assertFalse(editor.getBooleanExtra("from_camera", true));
    }

    @Test
    public void galleryResultWithoutDataOpensNothing() {
        MainActivity activity = start();
        click(activity, R.id.openGallery);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // RESULT_OK with no data intent must not start the editor.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        MainActivity activity = start();
        click(activity, R.id.rateUs);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page URI is built from the app's package name.
        assertEquals("market://details?id=pl.weldevo.photoeditor.unicorn", store.getDataString());
    }

    @Test
    public void aboutUsOpensAndBackClosesIt() {
        MainActivity activity = start();
        click(activity, R.id.aboutUs);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("aboutUs").getView());
        activity.onBackPressed();
        // The looper is drained before the lookup so that any posted fragment removal has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("aboutUs"));
    }

    @Test
    public void moreAppsShowsSixAdSlots() {
        MainActivity activity = start();
        click(activity, R.id.moreApps);
        View moreApps = activity.getSupportFragmentManager().findFragmentByTag("moreApps").getView();
        // Each of the six ad slots must have an image set.
        for (int id : new int[]{R.id.ads1, R.id.ads2, R.id.ads3, R.id.ads4, R.id.ads5, R.id.ads6}) {
            assertNotNull(((ImageView) moreApps.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void noAdsPurchaseStaysUnpaidUntilTheStateTurnsTrue() {
        MainActivity activity = start();
        // Clicking the purchase button alone changes nothing visible: the ad layout and adsOne1
        // stay shown.
        click(activity, R.id.noAdsButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.adsOne1.getVisibility());

        ((MutableLiveData<Boolean>) activity.getAdsManager().getNoAds()).setValue(true);
        // getNoAds is cast to MutableLiveData to set it directly, and setValue on the main thread
        // notifies observers at once, so no idle is needed. True must hide the button, its text,
        // both ad views, the layout and its border.
        for (int id : new int[]{R.id.noAdsButton, R.id.noAdsText, R.id.adsOne1, R.id.adsOne2, R.id.adsLayout, R.id.adsBorder}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }

        ((MutableLiveData<Boolean>) activity.getAdsManager().getNoAds()).setValue(false);
        // Set back to false, the button and the ad layout show again, yet adsOne1 stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noAdsButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(View.GONE, activity.adsOne1.getVisibility());
    }
}
