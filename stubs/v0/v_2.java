// Stand-in for a library constant called by its obfuscated name: the log tag of the sticker listener.
package v0;

public class v_2 {
    public static final String a = "StickerView";
}
