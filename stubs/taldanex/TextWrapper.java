// Stand-in for the game client's text wrapper (host code): breaks a text into lines no wider than
// the given width in taldanex.Fonts' font, at spaces where it can, else inside a word.
package taldanex;

import java.util.Vector;

public class TextWrapper {
    public static TextWrapper instance = new TextWrapper();

    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            String word = text.substring(start, end < 0 ? text.length() : end);
            start = end < 0 ? text.length() : end + 1;
            String joined = line.length() == 0 ? word : line + " " + word;
            if (Fonts.primary.getWidth(joined) <= width) {
                line = joined;
                continue;
            }
            if (line.length() > 0) {
                lines.addElement(line);
            }
            line = word;
            while (line.length() > 1 && Fonts.primary.getWidth(line) > width) {
                int n = line.length() - 1;
                while (n > 1 && Fonts.primary.getWidth(line.substring(0, n)) > width) {
                    n--;
                }
                lines.addElement(line.substring(0, n));
                line = line.substring(n);
            }
        }
        if (line.length() > 0 || lines.isEmpty()) {
            lines.addElement(line);
        }
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
