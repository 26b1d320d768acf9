package app.filecategory;

/**
 * Saved web pages.
 */
public class HtmlCategory extends FileCategory {

    public HtmlCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("text/html", "html", "htm");
        addMime("multipart/related", "mht", "mhtml");
        addMime("application/xhtml+xml", "xhtml");
    }
}
