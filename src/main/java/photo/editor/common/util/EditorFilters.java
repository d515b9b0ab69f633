/*
 * Builds the filter-list filters in a fresh list on each call, each a named Filter holding one
 * ColorMatrixSubFilter.
 */
package photo.editor.common.util;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorMatrixSubFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of the filter list, in its order.
 */
public final class EditorFilters {

    private EditorFilters() {
    }

    public static List<Filter> getAll(Context context) {
        List<Filter> filters = new ArrayList<>();
        // Adds 50 to red, green and blue: a channel of 200 becomes 250, and one of 220 is clamped
        // at 255.
        filters.add(filter("Bright", new ColorMatrix(new float[]{
                1, 0, 0, 0, 50,
                0, 1, 0, 0, 50,
                0, 0, 1, 0, 50,
                0, 0, 0, 1, 0})));
        // Multiplies each channel by 1.6 and subtracts 77, spreading values away from the middle:
        // 128 stays about 128, 200 becomes 243 and 50 becomes 3.
        filters.add(filter("Contrast", new ColorMatrix(new float[]{
                1.6f, 0, 0, 0, -77,
                0, 1.6f, 0, 0, -77,
                0, 0, 1.6f, 0, -77,
                0, 0, 0, 1, 0})));
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 turns every pixel grey.
        grey.setSaturation(0);
        filters.add(filter("Grey", grey));
        ColorMatrix warm = new ColorMatrix();
        // Raises red, slightly raises green, lowers blue and leaves alpha unchanged.
        warm.setScale(1.2f, 1.05f, 0.8f, 1);
        filters.add(filter("Warm", warm));
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.8f, 1.0f, 1.25f, 1);
        filters.add(filter("Cool", cool));
        return filters;
    }

    private static Filter filter(String name, ColorMatrix matrix) {
        Filter filter = new Filter(name);
        filter.addSubFilter(new ColorMatrixSubFilter(matrix));
        return filter;
    }
}
