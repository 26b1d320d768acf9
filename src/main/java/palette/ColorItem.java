package palette;

/**
 * A colour of the palette and its name.
 */
public class ColorItem {
    public final int color;
    public final String name;

    public ColorItem(int color, String name) {
        this.color = color;
        this.name = name;
    }
}
