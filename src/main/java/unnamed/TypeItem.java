/*
 * Immutable value holder: the three public final fields are set once in the constructor and read
 * directly by callers.
 */
package unnamed;

/**
 * An entry of the IPTV type list: its icon, its label and the stream type it stands for ("live",
 * "movie" or "series"), which picks the categories and streams to load.
 */
public class TypeItem {
    public final int iconRes;
    public final String name;
    public final String type;

    public TypeItem(int iconRes, String name, String type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }
}
