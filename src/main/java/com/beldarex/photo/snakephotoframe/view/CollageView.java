package com.beldarex.photo.snakephotoframe.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo. It always shows a BitmapDrawable, which EditingActivity reads back.
 */
public class CollageView extends ImageView {
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the picture behind the URI through the content resolver and shows it as a bitmap.
     */
    @Override
    public void setImageURI(Uri uri) {
        // The stream is closed even when decoding fails. A URI the resolver cannot open throws
        // FileNotFoundException, which is caught below.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // If it cannot be opened, the picture shown before stays.
            Log.e("CollageView", "cannot open " + uri, e);
        }
    }
}
