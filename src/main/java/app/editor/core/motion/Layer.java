package app.editor.core.motion;

/**
 * Where a sticker sits in its MotionView: the centre of the sticker (x, y) in view pixels and
 * the scale applied to its bitmap.
 */
public class Layer {

    float x;
    float y;
    float scale = 1f;

    public Layer() {
    }
}
