package pl.weldevo.photoeditor.editactivity;

import static org.junit.Assert.assertEquals;
import static pl.weldevo.photoeditor.editactivity.EditorTestSupport.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Test
    public void opensThePhotoAtItsPath() throws Exception {
        EditActivity activity = startEditor(200, 150);
        Bitmap shown = shown(activity.photo);
        assertEquals(200, shown.getWidth());
        assertEquals(150, shown.getHeight());
    }
}
