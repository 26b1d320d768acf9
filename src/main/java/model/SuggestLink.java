package model;

import suggest.SuggestItem;

/**
 * A site of a suggestion set.
 */
public class SuggestLink {
    public String title;
    public String url;
    public String reportId;

    public SuggestLink(SuggestItem item) {
        this.title = item.title;
        this.url = item.url;
        this.reportId = item.reportId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getReportId() {
        return reportId;
    }
}
