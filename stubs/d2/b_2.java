// Small replacement for the colour-picker library's dialog builder, called by its obfuscated names:
// n(context) starts it, l title, g initial colour, m wheel type, c density, j colour listener,
// k OK button, i cancel button, b() builds the dialog. The dialog offers `density` swatches taken
// round the hue circle from the initial colour; a tap chooses one.
package d2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

public class b_2 {
    private final AlertDialog.Builder builder;
    private int selectedColor;
    private int density;
    private c2.e_2 listener;
    private Integer[] colors;

    private b_2(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public static b_2 n(Context context) {
        return new b_2(context);
    }

    public b_2 l(String title) {
        builder.setTitle(title);
        return this;
    }

    public b_2 g(int initialColor) {
        this.selectedColor = initialColor;
        return this;
    }

    /**
     * The wheel type is ignored: a swatch grid is shown instead of the library's wheel.
     */
    public b_2 m(c2.c_2.c_3 wheelType) {
        return this;
    }

    public b_2 c(int density) {
        this.density = density;
        return this;
    }

    public b_2 j(c2.e_2 listener) {
        this.listener = listener;
        return this;
    }

    public b_2 k(String text, a_2 okListener) {
        builder.setPositiveButton(text, (dialog, which) -> okListener.a(dialog, selectedColor, colors));
        return this;
    }

    public b_2 i(String text, DialogInterface.OnClickListener cancelListener) {
        builder.setNegativeButton(text, cancelListener);
        return this;
    }

    public AlertDialog b() {
        Context context = builder.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        int side = (int) (40 * context.getResources().getDisplayMetrics().density);
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            int color = Color.HSVToColor(new float[]{(hsv[0] + 360f * i / density) % 360f, 1f, 1f});
            colors[i] = color;
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                listener.a(color);
            });
            grid.addView(swatch, side, side);
        }
        return builder.setView(grid).create();
    }
}
