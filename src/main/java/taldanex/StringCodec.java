package taldanex;

/**
 * The string stand-in: the program's texts are kept hidden and are not decoded here, so every
 * text is returned unchanged (it shows as its hex form).
 */
public class StringCodec {
    public static String decode(String text) {
        return text;
    }
}
