package constants;

/**
 * Pages of the app's own site shown in its browser.
 */
public class AppUrls {
    /** The notice on the recommendation algorithm. */
    public static final String ALGO_URL = "https://static.cleaner.example/apps-static/cleanmaster/a/algorithm/cn.html";
}
