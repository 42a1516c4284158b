/*
 * Runs the editor through Robolectric and checks touch handling on the photo, the brightness
 * slider's colour filter and flipping. It also checks gallery results for request code 3, both
 * from the media store and from a provider without a file path, and how getFilePath resolves file,
 * web and content URIs.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.beldarex.photo.snakephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @Test
    public void dragMovesAndPinchZoomsThePhoto() {
        EditingActivity activity = Editor.open();
        View area = activity.findViewById(R.id.capture_Main);
        View photo = activity.findViewById(R.id.main_collegePhtoo);
        // Down at (100, 100) and a move to (130, 120) drag the photo by the raw deltas, 30 and 20;
        // the up does not move it further.
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_DOWN, 100, 100));
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_MOVE, 130, 120));
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_UP, 130, 120));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);

        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger goes down at (150, 100), with pointer index 1 packed into the action
        // bits, giving a starting span of 50 at scale 1.
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
        // Moving it to (200, 100) doubles the span to 100, so the scale becomes 1 × 100 / 50 = 2
        // on both axes.
        area.dispatchTouchEvent(Editor.event(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        // A two-finger move only scales; the translation from the drag stays at 30.
        assertEquals(30f, photo.getTranslationX(), 0.01f);
    }

    @Test
    public void brightnessSliderDarkensBelowAndLightensAboveTheMiddle() {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.ivBraightness);
        SeekBar slider = activity.findViewById(R.id.seekbar_bright);
        assertEquals(View.VISIBLE, slider.getVisibility());
        ImageView view = activity.findViewById(R.id.main_collegePhtoo);
        // Each row holds the progress, the expected multiply channel and the expected add channel.
        // 50 gives 255 × 50 / 100 = 127 by integer division and no add; 150 gives full multiply
        // and 255 × 50 / 100 = 127 added; 100 leaves the photo unchanged; 0 multiplies to black.
        int[][] progressMultiplyAdd = {{50, 127, 0}, {150, 255, 127}, {100, 255, 0}, {0, 0, 0}};
        for (int[] expected : progressMultiplyAdd) {
            // Each value differs from the one before, which matters because a SeekBar reports only
            // a changed progress to its listener.
            slider.setProgress(expected[0]);
            LightingColorFilter filter = (LightingColorFilter) view.getColorFilter();
            assertEquals(Color.rgb(expected[1], expected[1], expected[1]), filter.getColorMultiply());
            assertEquals(Color.rgb(expected[2], expected[2], expected[2]), filter.getColorAdd());
        }
    }

    @Test
    public void flipMirrorsThePhotoAndTheOriginalThatFiltersStartFrom() {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.ivFlip);
        // The photo was red on its left half and blue on its right, so after the flip the left
        // edge is blue and the right edge red.
        assertEquals(Editor.RIGHT, Editor.photo(activity).getPixel(10, 10));
        assertEquals(Editor.LEFT, Editor.photo(activity).getPixel(190, 10));

        Bitmap flipped = Editor.photo(activity);
        Editor.click(activity, R.id.ivEffeccts);
        activity.<android.view.ViewGroup>findViewById(R.id.images_layout).getChildAt(2).performClick();
        Editor.idle();
        assertNotSame(flipped, Editor.photo(activity));
        // The render started from the flipped image, so the left edge still has the right half's
        // colour.
        assertEquals(Editor.RIGHT, Editor.photo(activity).getPixel(10, 10));
    }

    @Test
    public void galleryResultReplacesThePhotoOnlyWhenItIsOkForItsRequest() throws Exception {
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.iv_Gallary);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        assertEquals(3, picker.requestCode);
        Bitmap before = Editor.photo(activity);
        Intent green = new Intent().setData(Editor.insertPhoto(Color.GREEN, Color.GREEN));
        // A cancelled result, and an OK result for another request code, both leave the same
        // bitmap object shown.
        activity.onActivityResult(3, Activity.RESULT_CANCELED, green);
        activity.onActivityResult(4, Activity.RESULT_OK, green);
        assertSame(before, Editor.photo(activity));
        activity.onActivityResult(3, Activity.RESULT_OK, green);
        assertEquals(Color.GREEN, Editor.photo(activity).getPixel(10, 10));

        // A photo from a provider that serves its bytes but has no _data column, so it has no path.
        Robolectric.setupContentProvider(SharedPhotos.class, "shared.photos");
        // The blue photo's bytes are copied into the cache folder, where SharedPhotos serves them
        // under the name blue.png.
        Files.copy(activity.getContentResolver().openInputStream(Editor.insertPhoto(Color.BLUE, Color.BLUE)), new File(activity.getCacheDir(), "blue.png").toPath());
        Uri uri = Uri.parse("content://shared.photos/blue.png");
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Color.BLUE, Editor.photo(activity).getPixel(10, 10));
    }

    @Test
    public void filePathFollowsTheUriScheme() {
        EditingActivity activity = Editor.open();
        File file = new File(activity.getCacheDir(), "a.png");
        // A file URI resolves to its own path, and a web URL resolves to null.
        assertEquals(file.getPath(), EditingActivity.getFilePath(activity, Uri.fromFile(file)));
        assertNull(EditingActivity.getFilePath(activity, Uri.parse("http://example.com/a.png")));
        Uri photo = Editor.insertPhoto(Color.GREEN, Color.GREEN);
        String path = EditingActivity.getFilePath(activity, photo);
        assertTrue(new File(path).length() > 0);
        // A documents-provider URI whose id is image:<media id>, with the colon encoded as %3A,
        // resolves to the same path as the media store URI.
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + ContentUris.parseId(photo));
        assertEquals(path, EditingActivity.getFilePath(activity, document));
    }

    /** Shares files of the cache folder by name, as a cloud or download app does: no _data column. */
    public static class SharedPhotos extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Whatever projection is asked for, the cursor has only the display name column, so a
            // lookup of a file path column finds nothing.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment names a file in the cache folder; if that file is missing, the
            // call ends in FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining operations return null or zero and change nothing.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
