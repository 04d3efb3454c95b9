/*
 * Declares setters for enabled, selected and loading states, plus binding to a FlagHolder entry.
 */
package c.taldanex;

import taldanex.FlagHolder;

public interface Controller {
    void setEnabled(boolean enabled);
    void setSelected(boolean selected);
    void setLoading(boolean loading);
    void bind(FlagHolder entry);
}
