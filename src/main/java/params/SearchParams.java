package params;

/**
 * What the search result page shows: the words (title), where it was opened from, the relate id
 * of the words and the page before.
 */
public class SearchParams {
    /** Opened from the browser's search page: a tap on the words goes back there. */
    public static final String FROM_HOME = "search";

    public String title;
    public String from;
    public int relateId;
    public String previousPage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getRelateId() {
        return relateId;
    }

    public void setRelateId(int relateId) {
        this.relateId = relateId;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }
}
