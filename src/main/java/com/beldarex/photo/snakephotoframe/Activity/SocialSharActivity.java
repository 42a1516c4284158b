/*
 * Shows the picture stored at AppData.savedFilePath and, when the share button is pressed, offers
 * it to other apps through a chooser that wraps an ACTION_SEND intent. The path is read again on
 * each tap, so it must still name the saved file then.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.beldarex.photo.snakephotoframe.R;
import com.beldarex.photo.snakephotoframe.Utility.AppData;

import java.io.File;

/**
 * The share screen after a save: shows the saved picture and shares it with another app.
 */
public class SocialSharActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(AppData.savedFilePath));
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The file goes out as a content URI from the FileProvider whose authority is the
                // package name plus .fileprovider, and the read-grant flag below lets the
                // receiving app open it.
                Uri uri = FileProvider.getUriForFile(SocialSharActivity.this, getPackageName() + ".fileprovider", new File(AppData.savedFilePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
