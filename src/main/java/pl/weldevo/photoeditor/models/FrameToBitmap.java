package pl.weldevo.photoeditor.models;

import android.graphics.Bitmap;

/**
 * A frame of the frame list: its loaded bitmap, its drawable id, and whether it is the "no frame" tile.
 */
public class FrameToBitmap {

    private final Bitmap frame;
    private final int resourceId;
    private final boolean empty;

    public FrameToBitmap(Bitmap frame, int resourceId, boolean empty) {
        this.frame = frame;
        this.resourceId = resourceId;
        this.empty = empty;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isEmpty() {
        return empty;
    }
}
