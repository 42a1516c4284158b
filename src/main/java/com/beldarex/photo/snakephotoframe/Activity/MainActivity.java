/*
 * Opens a gallery picker as soon as it is created. On an OK result it stores the picked URI and
 * decodes the first frame into AppData, then starts EditingActivity.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.beldarex.photo.snakephotoframe.Utility.AppData;

/**
 * The launcher: picks a photo from the gallery and opens it in the editor under the first frame.
 */
public class MainActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        startActivityForResult(pick, 1);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            AppData.imageUri = data.getData();
            AppData.frameBitmap = BitmapFactory.decodeResource(getResources(), AppData.frameIds[0]);
            startActivity(new Intent(this, EditingActivity.class));
        }
        // Runs for every result, so a cancelled pick closes this screen without opening the
        // editor.
        finish();
    }
}
