// Stand-in for the game client's text helper (host code): puts a value where a marker stands in a text.
package taldanex;

public class TextUtil {
    public static String compose(String text, String marker, String value) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(marker, from)) >= 0) {
            out.append(text.substring(from, at)).append(value);
            from = at + marker.length();
        }
        return out.append(text.substring(from)).toString();
    }
}
