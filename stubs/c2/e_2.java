// Stand-in for the colour-picker library, called by its obfuscated names: a(int) reports each
// colour chosen in the dialog.
package c2;

public interface e_2 {
    void a(int selectedColor);
}
