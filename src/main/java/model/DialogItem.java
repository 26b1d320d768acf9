package model;

/**
 * One row of a CustomDialog list: a titled choice (optionally with an icon, the selected row
 * marked by selectedIndex) or, in multi-select mode, a named file of a type with its tick.
 */
public class DialogItem {

    public String title;
    public byte[] icon;
    public int selectedIndex = -1;

    public String name;
    public String type = "";
    public boolean checked;
}
