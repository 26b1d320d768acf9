package request;

/**
 * What a page request asked for: the page (its groups come back in a model.PageResponse).
 */
public class RequestContext {
    public final String page;

    public RequestContext(String page) {
        this.page = page;
    }
}
