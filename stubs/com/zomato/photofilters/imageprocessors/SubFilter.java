// Stand-in for the photo-filters library's SubFilter (no registry here serves that library): one step of
// a Filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {

    /**
     * Changes the given mutable bitmap in place.
     */
    void process(Bitmap inputImage);
}
