package com.beldarex.photo.snakephotoframe.Utils;

/**
 * One font of the text dialog's grid, by its file name in the assets.
 */
public class FontItem {
    /**
     * A path inside the assets, in the form Typeface.createFromAsset takes.
     */
    public final String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }
}
