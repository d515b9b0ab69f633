/*
 * Stand-in for the Android-Image-Cropper library's CropImageView, which no registry here serves:
 * a small working replacement with only the members this app calls.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap, turned by a multiple of 90 degrees and fitted into the view, with a crop window
 * whose edges and corners can be dragged. The crop window is kept in the unrotated bitmap's pixels.
 */
public class CropImageView extends View {

    private final float touchSlop;
    private final float minSize;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();

    private Bitmap bitmap;
    private int rotation;
    /** Crop window in the unrotated bitmap's pixels. */
    private final RectF crop = new RectF();

    // Edges of the on-screen crop window held by the finger, if any.
    private boolean dragLeft, dragTop, dragRight, dragBottom;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 32 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            crop.set(w / 10, h / 10, w - w / 10, h - h / 10);
        }
        invalidate();
    }

    public void rotateImage(int degrees) {
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        invalidate();
    }

    public int getRotatedDegrees() {
        return rotation;
    }

    public Rect getCropRect() {
        return new Rect(Math.round(crop.left), Math.round(crop.top),
                Math.round(crop.right), Math.round(crop.bottom));
    }

    /**
     * With no bitmap set, this stub throws from Bitmap.createBitmap, unlike the library, whose
     * getCroppedImage returns null when no image is loaded.
     */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        Matrix m = new Matrix();
        m.postRotate(rotation);
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height(), m, true);
        // createBitmap hands back the source itself for an unrotated whole-image crop.
        return cropped == bitmap ? bitmap.copy(bitmap.getConfig(), false) : cropped;
    }

    /** Maps unrotated bitmap pixels to view coordinates: rotate, then fit centred in the view. */
    private Matrix drawMatrix() {
        Matrix m = new Matrix();
        m.setRotate(rotation);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(bounds);
        m.postTranslate(-bounds.left, -bounds.top);
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        m.postScale(scale, scale);
        m.postTranslate((getWidth() - bounds.width() * scale) / 2,
                (getHeight() - bounds.height() * scale) / 2);
        return m;
    }

    private RectF toView(Matrix m, RectF r) {
        RectF out = new RectF();
        m.mapRect(out, r);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Matrix m = drawMatrix();
        canvas.drawBitmap(bitmap, m, bitmapPaint);
        RectF image = toView(m, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        RectF window = toView(m, crop);
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Matrix m = drawMatrix();
        RectF window = toView(m, crop);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch inside the window away from its edges is not taken, so the window cannot
                // be moved whole here. This differs from the library, where dragging the window's
                // middle moves it.
                boolean inX = x >= window.left - touchSlop && x <= window.right + touchSlop;
                boolean inY = y >= window.top - touchSlop && y <= window.bottom + touchSlop;
                float dl = Math.abs(x - window.left), dr = Math.abs(x - window.right);
                float dt = Math.abs(y - window.top), db = Math.abs(y - window.bottom);
                dragLeft = inY && dl <= touchSlop && dl <= dr;
                dragRight = inY && dr <= touchSlop && !dragLeft;
                dragTop = inX && dt <= touchSlop && dt <= db;
                dragBottom = inX && db <= touchSlop && !dragTop;
                return dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                RectF image = toView(m, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                if (dragLeft) {
                    window.left = Math.max(image.left, Math.min(x, window.right - minSize));
                }
                if (dragRight) {
                    window.right = Math.min(image.right, Math.max(x, window.left + minSize));
                }
                if (dragTop) {
                    window.top = Math.max(image.top, Math.min(y, window.bottom - minSize));
                }
                if (dragBottom) {
                    window.bottom = Math.min(image.bottom, Math.max(y, window.top + minSize));
                }
                Matrix inverse = new Matrix();
                m.invert(inverse);
                inverse.mapRect(crop, window);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = dragTop = dragRight = dragBottom = false;
                return true;
        }
        return true;
    }
}
