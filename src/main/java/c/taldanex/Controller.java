package c.taldanex;

public interface Controller {
    void setEnabled(boolean enabled);
    void setSelected(boolean selected);
    void setLoading(boolean loading);
    void bind(Entry entry);
}
