/*
 * Checks saving from end to end. The picture lands in the Photo Frame folder under the public
 * Pictures folder, at the capture area's size, and a media scan broadcast names it. The editor
 * then starts the share screen and finishes, and that screen shows the picture and shares it as a
 * content URI. It also checks that a failed write starts nothing, and where the ad options view
 * sits.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldarex.photo.snakephotoframe.R;
import com.beldarex.photo.snakephotoframe.Utility.AppData;
import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    @Test
    public void saveWritesTheCaptureAndOpensTheShareScreenWhichSharesIt() {
        // As on a device, the public Pictures folder lies in the external storage that the share paths name.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        EditingActivity activity = Editor.open();
        Editor.click(activity, R.id.iv_Save);
        File saved = new File(AppData.savedFilePath);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Frame");
        assertEquals(folder, saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // Both the width and the height of the picture equal the capture area's width, so the
        // saved picture is square.
        int side = activity.findViewById(R.id.capture_Main).getWidth();
        assertEquals(side, picture.getWidth());
        assertEquals(side, picture.getHeight());
        // The first broadcast after the save is the one that names the saved file by its file URI.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialSharActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The share screen finds the picture through AppData.savedFilePath, which the save set.
        SocialSharActivity screen = Robolectric.buildActivity(SocialSharActivity.class, share).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(picture));
        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Only the end of the content path is checked: it carries the saved file's name.
        assertTrue(stream.getPath().endsWith(saved.getName()));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aFailedWriteOpensNoShareScreen() throws Exception {
        EditingActivity activity = Editor.open();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file where the app's folder should be makes the write fail.
        new File(pictures, "Photo Frame").createNewFile();
        Editor.click(activity, R.id.iv_Save);
        // After the failed write, no scan is broadcast, no screen starts, and the editor stays
        // open.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bannerSlotHoldsTheAdLayoutWithItsOptions() {
        EditingActivity activity = Editor.open();
        ViewGroup slot = activity.findViewById(R.id.native_banner_ad_container);
        // The ad layout is the slot's first child, and the options view is the first child of that
        // layout's ad_choices_container.
        ViewGroup choices = slot.getChildAt(0).findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
    }
}
