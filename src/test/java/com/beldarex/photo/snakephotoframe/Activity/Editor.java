package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.beldarex.photo.snakephotoframe.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Test helpers: pictures in the media store, the editor started from the launcher, touches and
 * the capture area as drawn.
 */
final class Editor {
    static final int LEFT = Color.RED;
    static final int RIGHT = Color.BLUE;

    private Editor() {
    }

    /** Writes a picture with a left and a right half and files it in the media store as a gallery would. */
    static Uri insertPhoto(int left, int right) {
        // The picture is 200 x 200. It is filled with the right colour, then the left colour is
        // drawn only where x < 100, so x 0 to 99 is left and 100 to 199 is right.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 100, 200);
        canvas.drawColor(left);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The media store hands back a content URI, the kind a gallery picker returns.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so tests can compare exact pixel colours; the quality value has no
            // effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return uri;
    }

    /** Starts the launcher, answers its picker with a new photo, and opens the editor it starts. */
    static EditingActivity open() {
        // Filter tasks run their background work at once; their results wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Uri photo = insertPhoto(LEFT, RIGHT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowMain = shadowOf(main);
        // The launcher must have asked for an image picker before it gets the answer.
        Intent pick = shadowMain.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowMain.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowMain.getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is built from the very intent the launcher started, with its extras and data.
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class, editor).setup().get();
        // Lets posted work finish before a test reads the screen.
        idle();
        return activity;
    }

    static void idle() {
        // Runs everything queued on the main looper, including the results of filter tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Bitmap photo(Activity activity) {
        // Relies on the photo view always holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.main_collegePhtoo)).getDrawable()).getBitmap();
    }

    /** The capture area as it is drawn, the way a save captures it. */
    static Bitmap capture(Activity activity) {
        View area = activity.findViewById(R.id.capture_Main);
        // The size comes from layout; an area not yet laid out has zero width, and createBitmap
        // rejects that.
        Bitmap bitmap = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A touch event with one pointer per (x, y) pair. */
    static MotionEvent event(int action, float... xy) {
        // A trailing odd value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, as getX(0) and getX(1) in the listener expect.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are zero and
        // precision is 1. The listener reads only the action, pointer count and coordinates.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Only fields declared on the object's own class are found, not inherited ones.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
