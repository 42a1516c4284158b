/*
 * Robolectric tests of the text sticker dialog. Before each test, the editor is opened, and the
 * dialog shown by the text button is kept along with its edit field. The tests drive the font
 * grid, the colour picker and the done button, then check the field, the sticker's private fields
 * or the captured pixels.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.photo.snakephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private EditingActivity activity;
    private Dialog dialog;
    private EditText field;

    @Before
    public void openTextDialog() {
        activity = Editor.open();
        Editor.click(activity, R.id.ivText);
        dialog = ShadowDialog.getLatestDialog();
        field = dialog.findViewById(R.id.textstickeredit);
    }

    private void done(String text) {
        field.setText(text);
        ((ViewGroup) field.getParent().getParent()).getChildAt(2).performClick();
        Editor.idle();
    }

    /**
     * Counts only exact ARGB matches. Anti-aliased text edges blend with the background, so only
     * solid interior pixels count.
     */
    private static int count(Bitmap bitmap, int color) {
        int found = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                found += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return found;
    }

    @Test
    public void fontGridSetsTheTappedFontOnTheField() {
        RecyclerView grid = dialog.findViewById(R.id.custtxtrecycler);
        assertEquals(19, grid.getAdapter().getItemCount());
        grid.getChildAt(3).performClick();
        // Child 3 is the fourth font, Text4.ttf. assertSame demands the same instance, so this
        // holds only while createFromAsset returns one object per asset.
        assertSame(Typeface.createFromAsset(activity.getAssets(), "Text4.ttf"), field.getTypeface());
    }

    @Test
    public void chosenColourColoursTheFieldAndTheNextSticker() {
        dialog.findViewById(R.id.colorpic).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Editor.idle();
        // The picker's custom view is the swatch grid, and child 4 is its fifth swatch. That
        // swatch's background is the colour expected after OK.
        View swatch = ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        swatch = ((ViewGroup) swatch).getChildAt(4);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertEquals(colour, field.getCurrentTextColor());
        done("Hi");
        assertTrue(count(Editor.capture(activity), colour) > 0);
    }

    @Test
    public void doneAddsTheTextOrTheWordTextAndCloses() throws ReflectiveOperationException {
        done("");
        // Empty text falls back to the word Text, while typed text gains a trailing newline.
        assertEquals("Text", Editor.field(Editor.field(activity, "textSticker"), "text"));
        assertFalse(dialog.isShowing());
        Editor.click(activity, R.id.ivText);
        // Each tap on the text button shows a new dialog, so the field must be looked up again.
        field = ShadowDialog.getLatestDialog().findViewById(R.id.textstickeredit);
        done("Hi");
        assertEquals("Hi\n", Editor.field(Editor.field(activity, "textSticker"), "text"));
    }

    @Test
    public void tapOnATextStickerReachesTheListenerAndKeepsItInPlace() {
        done("");
        Bitmap before = Editor.capture(activity);
        View area = activity.findViewById(R.id.capture_Main);
        // Half the width serves as both coordinates, which is the centre only because the area is
        // square. A down and an up at one point make a tap with no movement.
        float middle = area.getWidth() / 2f;
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_DOWN, middle, middle));
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_UP, middle, middle));
        assertTrue(ShadowLog.getLogsForTag(v0.v_2.a).stream().anyMatch(log -> log.msg.equals("onStickerClicked")));
        assertTrue(before.sameAs(Editor.capture(activity)));
    }
}
