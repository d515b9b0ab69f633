package app.editor.core.motion;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A bitmap placed in a MotionView; its Layer says where and how large. */
public abstract class MotionEntity {

    protected final Layer layer;
    protected final Bitmap bitmap;

    protected MotionEntity(Layer layer, Bitmap bitmap) {
        this.layer = layer;
        this.bitmap = bitmap;
    }

    /** A new matrix, built from the layer on each call, mapping bitmap pixels to view pixels. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(layer.scale, layer.scale);
        matrix.postTranslate(layer.x, layer.y);
        return matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    boolean contains(float x, float y) {
        float halfWidth = bitmap.getWidth() * layer.scale / 2f;
        float halfHeight = bitmap.getHeight() * layer.scale / 2f;
        return Math.abs(x - layer.x) <= halfWidth && Math.abs(y - layer.y) <= halfHeight;
    }

    void moveBy(float dx, float dy) {
        layer.x += dx;
        layer.y += dy;
    }

    void scaleBy(float factor) {
        layer.scale *= factor;
    }

    void release() {
        bitmap.recycle();
    }
}
