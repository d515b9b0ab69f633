// Stand-in for the photo-filters library's Filter (no registry here serves that library): a small working
// replacement that runs its sub-filters over the pixels in Java, with only the members this app calls.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();
    private String name;

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * Changes the given mutable bitmap in place and returns it.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        for (SubFilter subFilter : subFilters) {
            subFilter.process(inputImage);
        }
        return inputImage;
    }
}
