package model;

/**
 * One row of a CustomDialog list: a single-choice row (name, icon, selected position) or a
 * media row of the multi-select list (title, media type, checked).
 */
public class DialogListItem {

    /** Position of the row in its list. */
    public int index;

    /** Text of a single-choice row. */
    public String name;

    /** Text of a multi-select row. */
    public String title;

    /** The row's own position when it is the chosen one, else -1. */
    public int selected = -1;

    public String iconUrl;

    /** "audio" for a sound file; anything else is shown as a video. */
    public String mediaType = "";

    public boolean checked;
}
