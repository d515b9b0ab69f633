/*
 * Keeps an ordered list of sticker entities, draws each through the matrix its Layer gives, and
 * turns touches into changes of the selected one. A down press picks the topmost entity under the
 * finger, one-finger moves shift it, two-finger moves scale it by the change in finger spread, and
 * a long press over it asks the callback to remove it. The selection, the last finger position and
 * the last span are shared between onTouchEvent calls, so events must arrive in gesture order.
 */
package app.editor.core.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over the photo and lets the user move them with one finger, scale them with
 * two, and remove the selected one with a long press.
 */
public class MotionView extends View {

    /**
     * Calls are made without a null check, so a callback must be set before a touch lands on an
     * entity.
     */
    public interface MotionViewCallback {
        void onEntitySelected(MotionEntity entity);

        void onEntityRemoved(MotionEntity entity);
    }

    /**
     * List order is drawing order: later entities are drawn over earlier ones, which is why
     * hit-testing walks it from the end.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    /**
     * Bitmap filtering smooths the stickers when their layer scale is not 1.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestureDetector;
    private MotionViewCallback callback;
    /**
     * Target of moves, scaling, long-press removal and deleteSelectedEntity; set by addEntity and
     * by each down press, and null when the press hits nothing.
     */
    private MotionEntity selected;

    // Last single-finger position; dragging resumes from a fresh position after a second finger.
    private float lastX;
    private float lastY;
    /**
     * Cleared whenever a second pointer goes down or up, so the next one-finger move only records
     * its position. Without it, lifting a finger at (100,100) while another rests at (300,300)
     * would move the sticker by (200,200) in one step.
     */
    private boolean dragAnchored;
    // Last distance between the first two fingers.
    private float lastSpan;

    public MotionView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Only the selected entity is tested, and only the callback is told; the entity
                // stays in the list until the callback removes it.
                if (selected != null && selected.contains(e.getX(), e.getY())) {
                    callback.onEntityRemoved(selected);
                }
            }
        });
    }

    public void setMotionViewCallback(MotionViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The new entity becomes the selection and is drawn on top of the rest.
     */
    public void addEntity(MotionEntity entity) {
        entities.add(entity);
        selected = entity;
        invalidate();
    }

    /**
     * The live list is returned, so changes made through it show on the next draw.
     */
    public List<MotionEntity> getEntities() {
        return entities;
    }

    public void deleteSelectedEntity() {
        if (selected != null) {
            // Removed before its bitmap is recycled, so no later draw uses a recycled bitmap.
            entities.remove(selected);
            selected.release();
            selected = null;
            invalidate();
        }
    }

    /** Drops and recycles every entity; stickers can be added again afterwards. */
    public void release() {
        for (MotionEntity entity : entities) {
            entity.release();
        }
        entities.clear();
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each entity gets a fresh matrix from its layer, so changes made by touches show on the
        // next draw.
        for (MotionEntity entity : entities) {
            canvas.drawBitmap(entity.getBitmap(), entity.getMatrix(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can time the long press over the whole
        // gesture.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = findEntityAt(event.getX(), event.getY());
                if (selected != null) {
                    callback.onEntitySelected(selected);
                }
                lastX = event.getX();
                lastY = event.getY();
                dragAnchored = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline spread for the first two-finger move.
                lastSpan = span(event);
                dragAnchored = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragAnchored = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // The ratio gives the scale step: a spread going from 100 to 150 pixels scales
                    // the sticker by 1.5. The guard skips the step when the baseline is 0, where
                    // the ratio would be infinite.
                    if (lastSpan > 0) {
                        selected.scaleBy(span / lastSpan);
                    }
                    lastSpan = span;
                } else {
                    if (dragAnchored) {
                        selected.moveBy(event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    dragAnchored = true;
                }
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private MotionEntity findEntityAt(float x, float y) {
        // Starts from the last entity so the one drawn on top wins where stickers overlap.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).contains(x, y)) {
                return entities.get(i);
            }
        }
        return null;
    }

    /**
     * Uses pointers at index 0 and 1 only; fingers 3 and 4 pixels apart give a span of 5.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy);
    }
}
