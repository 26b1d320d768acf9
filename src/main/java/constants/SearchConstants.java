package constants;

/**
 * Where a search started, as the search reports name it.
 */
public class SearchConstants {
    /** A search from the browser's search page. */
    public static final String SOURCE_SEARCH = "search";
}
