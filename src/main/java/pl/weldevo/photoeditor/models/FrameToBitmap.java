package pl.weldevo.photoeditor.models;

import android.graphics.Bitmap;

/**
 * A frame of the frame list: its loaded bitmap, its drawable id, and whether it is the "no frame" tile.
 */
public class FrameToBitmap {

    private final Bitmap frame;
    private final int uri;
    private final boolean empty;

    public FrameToBitmap(Bitmap frame, int uri, boolean empty) {
        this.frame = frame;
        this.uri = uri;
        this.empty = empty;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public int getUri() {
        return uri;
    }

    public boolean isEmpty() {
        return empty;
    }
}
