package pl.weldevo.photoeditor.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.unicorn.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void appStartsFromItsLauncherWithItsModelInjected() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof EditorApplication);
        assertNotNull(activity.findViewById(R.id.openCamera));
        assertNotNull(activity.dependency);
        Field attached = EditorModel.class.getDeclaredField("activity");
        attached.setAccessible(true);
        assertSame(activity, attached.get(activity.dependency));
    }
}
