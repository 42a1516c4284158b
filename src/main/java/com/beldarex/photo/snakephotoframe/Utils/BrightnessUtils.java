package com.beldarex.photo.snakephotoframe.Utils;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;

public class BrightnessUtils {
    /**
     * The progress that leaves the photo as it is: the middle of seekbar_bright, whose max is twice this.
     */
    public static final int MIDDLE = 100;

    /**
     * Below the middle the colours are scaled towards black, above it white is added, both in
     * proportion to the distance from the middle.
     */
    public static ColorFilter createBrightnessFilter(int progress) {
        // Integer division: progress 50 gives 255 * 50 / 100 = 127, progress 0 gives black.
        int multiply = progress < MIDDLE ? 255 * progress / MIDDLE : 255;
        // Progress 150 adds 255 * 50 / 100 = 127 to each channel. At 100 both steps are neutral:
        // multiply 255, add 0.
        int add = progress > MIDDLE ? 255 * (progress - MIDDLE) / MIDDLE : 0;
        return new LightingColorFilter(Color.rgb(multiply, multiply, multiply), Color.rgb(add, add, add));
    }
}
