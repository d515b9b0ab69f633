package imaging.filter.model.thumbnail;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One cell of the filter list: its preview image and the filter it stands for (no change unless set).
 */
public class FilterItem {
    public Bitmap image;
    public Filter filter = new Filter();
}
