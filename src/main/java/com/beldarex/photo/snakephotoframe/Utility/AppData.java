package com.beldarex.photo.snakephotoframe.Utility;

import android.graphics.Bitmap;
import android.net.Uri;

import com.beldarex.photo.snakephotoframe.R;

/**
 * What the screens hand on to each other: the picked photo and its frame, set by MainActivity, and
 * the saved picture, set by EditingActivity for the share screen.
 */
public class AppData {
    /**
     * Null until MainActivity gets an OK result from the picker.
     */
    public static Uri imageUri;
    public static Bitmap frameBitmap;
    /**
     * Read by SocialSharActivity both to show and to share the picture.
     */
    public static String savedFilePath;
    /**
     * MainActivity opens the editor with index 0.
     */
    public static int[] frameIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
    public static int[] stickerDrawableIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3};
    public static int[] abcStickerDrawableIds = {R.drawable.abc_a, R.drawable.abc_b, R.drawable.abc_c};
}
