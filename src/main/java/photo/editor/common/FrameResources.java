package photo.editor.common;

import pl.weldevo.photoeditor.unicorn.R;

public final class FrameResources {

    /**
     * The frames of the frame list, in its order; the first is the "no frame" tile.
     */
    public static final int[] FRAMES = {
            R.drawable.emptyframe,
            R.drawable.frame_red,
            R.drawable.frame_blue,
            R.drawable.frame_gold
    };

    private FrameResources() {
    }
}
