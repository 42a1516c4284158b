// Stand-in for an image loader called by its obfuscated names: t(context).q(resId).r0(view) hands
// the drawable to the ImageView itself.
package x0;

import android.content.Context;
import android.widget.ImageView;

public class c_2 {
    private int resId;

    public static c_2 t(Context context) {
        return new c_2();
    }

    public c_2 q(int resId) {
        this.resId = resId;
        return this;
    }

    public void r0(ImageView view) {
        view.setImageResource(resId);
    }
}
