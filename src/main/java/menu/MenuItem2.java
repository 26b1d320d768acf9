package menu;

/**
 * One entry of the tools menu: title and icon resources and the action type it stands for.
 */
public class MenuItem2 {

    public int titleRes;
    public int iconRes;
    public int type;

    public MenuItem2(int titleRes, int iconRes, int type) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
    }
}
