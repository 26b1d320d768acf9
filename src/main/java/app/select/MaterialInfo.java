package app.select;

/**
 * One item the browser's server recommends in a slot: a site (title and URL), a hot word (the
 * keyword shown in the search bar) or an app link.
 */
public class MaterialInfo {
    public int id;
    public int materialId;
    public String title;
    public String detailTitle;
    public String keyword;
    public String url;
    /** 0: a site opened by its URL; anything else is handled by MaterialNavigator. */
    public int type;
    /** Not 0: the URL opens an app rather than a page. */
    public int jump;
    /** For a hot word: 0 searches the word, anything else only shows it in the search box. */
    public int mode;
    public int relateId;

    public int getId() {
        return id;
    }

    public int getMaterialId() {
        return materialId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getJump() {
        return jump;
    }

    public int getMode() {
        return mode;
    }

    public int getRelateId() {
        return relateId;
    }
}
