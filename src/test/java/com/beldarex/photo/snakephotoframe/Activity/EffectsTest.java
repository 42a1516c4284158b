/*
 * Exercises the effects strip opened from ivEffeccts. It checks the number and names of the
 * thumbnails, that a tap renders a new bitmap while a progress dialog shows, that only the tapped
 * thumbnail is marked, and that a filter renders again after a new photo is loaded.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldarex.photo.snakephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private EditingActivity activity;
    private ViewGroup thumbnails;

    @Before
    public void openEffects() {
        activity = Editor.open();
        Editor.click(activity, R.id.ivEffeccts);
        thumbnails = activity.findViewById(R.id.images_layout);
    }

    /**
     * Taps a thumbnail, then runs the main looper so the filter task's result is delivered, and
     * returns the bitmap the photo shows after that.
     */
    private Bitmap tap(int index) {
        thumbnails.getChildAt(index).performClick();
        Editor.idle();
        return Editor.photo(activity);
    }

    @Test
    public void tapRendersFromTheOriginalAndMarksOnlyThatThumbnail() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollEffects).getVisibility());
        assertEquals(18, thumbnails.getChildCount());
        Bitmap before = Editor.photo(activity);
        thumbnails.getChildAt(3).performClick();
        // The dialog is still up because Editor.open lets background work finish at once but holds
        // its results until idle.
        assertTrue(activity.progressDialog.isShowing());
        Editor.idle();
        Bitmap rendered = Editor.photo(activity);
        assertNotSame(before, rendered);
        // A different bitmap object with equal pixels: the check is that a render took place, not
        // what it drew.
        assertTrue(rendered.sameAs(before));
        for (int i = 0; i < 18; i++) {
            int visibility = thumbnails.getChildAt(i).findViewById(R.id.filter_select).getVisibility();
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, visibility);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void eachThumbnailHasItsOwnNameAndFilter() {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 18; i++) {
            names.add(((TextView) thumbnails.getChildAt(i).findViewById(R.id.image_tv)).getText().toString());
        }
        assertEquals(18, names.size());
        Bitmap shown = tap(1);
        // A second tap on the same thumbnail leaves the same bitmap object shown.
        assertSame(shown, tap(1));
        for (int i = 2; i < 18; i++) {
            Bitmap next = tap(i);
            assertNotSame("thumbnail " + i, shown, next);
            shown = next;
        }
    }

    @Test
    public void theSameFilterRendersAgainOnANewPhoto() {
        tap(2);
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Editor.insertPhoto(Color.GREEN, Color.GREEN)));
        // The same thumbnail, tapped after request 3 replaced the photo, now produces a new
        // bitmap.
        assertNotSame(Editor.photo(activity), tap(2));
    }
}
