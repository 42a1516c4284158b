// Stand-in for the colour-picker library, called by its obfuscated names: c_3 is the wheel type.
package c2;

public class c_2 {
    public enum c_3 {
        CIRCLE
    }
}
