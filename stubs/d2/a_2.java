// Stand-in for the colour-picker library, called by its obfuscated names: a(...) is the OK button's
// listener, handed the chosen colour and all the colours offered.
package d2;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
