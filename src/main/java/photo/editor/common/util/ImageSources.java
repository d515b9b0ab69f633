package photo.editor.common.util;

import pl.weldevo.photoeditor.unicorn.R;

public final class ImageSources {

    /**
     * The picture every filter preview is made from.
     */
    public static final int THUMBNAIL = R.drawable.filter_thumbnail;

    private ImageSources() {
    }
}
