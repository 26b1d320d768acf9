package suggest;

/**
 * One suggestion of the browser's server for a keyword: a related keyword ("entry"), a site
 * ("link") or the site the keyword names exactly ("direct").
 */
public class SuggestItem {
    public static final String KIND_ENTRY = "entry";
    public static final String KIND_LINK = "link";
    public static final String KIND_DIRECT = "direct";

    public String kind;
    public String title;
    public String keyword;
    public String url;
    public String reportId;

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUrl() {
        return url;
    }

    public String getReportId() {
        return reportId;
    }
}
