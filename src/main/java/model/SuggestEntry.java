package model;

import suggest.SuggestItem;

/**
 * A related keyword of a suggestion set (or its direct site).
 */
public class SuggestEntry {
    public String title;
    public String keyword;
    public String url;
    public String reportId;

    public SuggestEntry(SuggestItem item) {
        this.title = item.title;
        this.keyword = item.keyword;
        this.url = item.url;
        this.reportId = item.reportId;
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
