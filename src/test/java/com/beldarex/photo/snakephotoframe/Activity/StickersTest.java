/*
 * Robolectric tests of the sticker strip, the letter stickers and the frame list. Each test opens
 * the editor, taps a control, then checks the strip's adapter or the pixels of the captured area.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.photo.snakephotoframe.R;
import com.beldarex.photo.snakephotoframe.Utility.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void stickerStripAddsTheTappedStickerToTheCapture() throws InterruptedException {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.ivSticker);
        RecyclerView strip = activity.findViewById(R.id.recyleview_sticker);
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertArrayEquals(AppData.stickerDrawableIds, ((EditingActivity.StickerAdapter) strip.getAdapter()).drawableIds);
        // One laid-out row per sticker is expected, so child 0 is the first sticker's row.
        assertEquals(AppData.stickerDrawableIds.length, strip.getChildCount());
        ImageView first = strip.getChildAt(0).findViewById(R.id.imageView);
        // The image loader decodes the sticker off the main thread.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            Editor.idle();
        }
        assertNotNull(first.getDrawable());
        first.performClick();
        Editor.idle();
        // The first sticker is a red disc, added at the right edge, halfway down.
        Bitmap capture = Editor.capture(activity);
        // With the StickerView here, a sticker placed at the right edge starts at the view's width
        // minus its own width. The pixel 64 in from the right therefore lies on it whenever it is
        // at least 64 pixels wide.
        assertEquals(0xFFE53935, capture.getPixel(capture.getWidth() - 64, capture.getHeight() / 2));
    }

    @Test
    public void abcButtonFillsTheStripWithTheLetters() {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.ivSticker);
        Editor.click(activity, R.id.iv_abcSticker);
        RecyclerView strip = activity.findViewById(R.id.recyleview_sticker);
        assertArrayEquals(AppData.abcStickerDrawableIds, ((EditingActivity.StickerAdapter) strip.getAdapter()).drawableIds);
    }

    @Test
    public void tappedFrameGoesOverThePhoto() {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.iv_Select);
        RecyclerView frames = activity.frameRecyclerView;
        assertEquals(View.VISIBLE, frames.getVisibility());
        // Child 1 is the second frame. Its colour at the left edge replaces the first frame's
        // colour that StartTest checks.
        frames.getChildAt(1).performClick();
        Editor.idle();
        Bitmap capture = Editor.capture(activity);
        assertEquals(0xFF2E7D32, capture.getPixel(5, capture.getHeight() / 2));
    }
}
