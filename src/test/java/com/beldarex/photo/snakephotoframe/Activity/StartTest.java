/*
 * Robolectric tests of the editor's first screens: how the picked photo sits under the first
 * frame, leaving when the photo picker is cancelled, and the order in which back closes the
 * editor's panels. Each test builds its own activity.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.beldarex.photo.snakephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void pickedPhotoOpensUnderTheFirstFrameInASquare() {
        EditingActivity activity = Editor.open();
        Bitmap capture = Editor.capture(activity);
        // The captured area must be square and as wide as the screen, for example 480 by 480 on a
        // 480-pixel-wide display.
        assertEquals(capture.getWidth(), capture.getHeight());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, capture.getWidth());
        int middle = capture.getHeight() / 2;
        // Five pixels in from the left edge, halfway down, the first frame's colour is expected. A
        // quarter and three quarters across (x = 120 and x = 360 at width 480), the photo's two
        // halves are expected.
        assertEquals(0xFFC62828, capture.getPixel(5, middle));
        assertEquals(Editor.LEFT, capture.getPixel(capture.getWidth() / 4, middle));
        assertEquals(Editor.RIGHT, capture.getPixel(capture.getWidth() * 3 / 4, middle));
    }

    @Test
    public void cancelledPickerLeavesWithoutTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // getNextStartedActivity takes the picker intent that MainActivity started during setup
        // off the queue. The next call therefore sees only activities started after the cancel.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesOnePanelAtATimeInOrderThenLeaves() {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.ivSticker);
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        Editor.click(activity, R.id.ivBack);
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());

        int[] panels = {R.id.ll_bottomview, R.id.seekbar_bright, R.id.scrollEffects, R.id.frame_recycleview};
        for (int id : panels) {
            activity.findViewById(id).setVisibility(View.VISIBLE);
        }
        // Each back press hides the next panel in array order. After the second press (i = 1), the
        // first two are GONE and the last two are still VISIBLE. The activity stays open until
        // every panel is closed.
        for (int i = 0; i < panels.length; i++) {
            activity.onBackPressed();
            for (int j = 0; j < panels.length; j++) {
                assertEquals(j <= i ? View.GONE : View.VISIBLE, activity.findViewById(panels[j]).getVisibility());
            }
            assertTrue(!activity.isFinishing());
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
