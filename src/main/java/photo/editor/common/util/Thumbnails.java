package photo.editor.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import imaging.filter.model.thumbnail.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects filter-list items and renders each item's preview through its filter.
 */
public final class Thumbnails {

    private static final List<FilterItem> items = new ArrayList<>();

    private Thumbnails() {
    }

    public static void clear() {
        items.clear();
    }

    public static void add(FilterItem item) {
        items.add(item);
    }

    /**
     * Gives each added item its own mutable copy of its image at the given size, run through its filter.
     */
    public static List<FilterItem> process(Context context, int height, int width) {
        for (FilterItem item : items) {
            Bitmap copy = Bitmap.createScaledBitmap(item.image, width, height, false)
                    .copy(Bitmap.Config.ARGB_8888, true);
            item.image = item.filter.processFilter(copy);
        }
        return items;
    }
}
