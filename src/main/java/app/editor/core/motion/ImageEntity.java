package app.editor.core.motion;

import android.graphics.Bitmap;

/** A sticker bitmap, placed centred in the canvas with its longer side at most half the canvas's smaller side. */
public class ImageEntity extends MotionEntity {

    public ImageEntity(Layer layer, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(layer, bitmap);
        float longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float fitScale = Math.min(canvasWidth, canvasHeight) / 2f / longerSide;
        layer.scale = Math.min(1f, fitScale);
        layer.x = canvasWidth / 2f;
        layer.y = canvasHeight / 2f;
    }
}
