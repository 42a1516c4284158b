// Stand-in for the GPU renderer, which is not rebuilt here. Called by its obfuscated names:
// f(Bitmap) the image, e(GPUImageFilter) the filter, b() a new bitmap of the image as rendered.
// It runs no shader, so the rendered bitmap is a copy of the image.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void f(Bitmap image) {
        this.image = image;
    }

    public void e(GPUImageFilter filter) {
    }

    public Bitmap b() {
        return image.copy(image.getConfig(), true);
    }
}
