// Stand-in step for the photo-filters library (no registry here serves it): maps every pixel's colour
// through a 4x5 colour matrix, in Java, through getPixels/setPixels.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorMatrixSubFilter implements SubFilter {

    private final float[] m;

    public ColorMatrixSubFilter(ColorMatrix matrix) {
        this.m = matrix.getArray();
    }

    @Override
    public void process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            pixels[i] = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]) << 24
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
