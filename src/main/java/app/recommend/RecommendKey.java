package app.recommend;

/**
 * The two server slots of the browser home's recommended-site grid (RecommendView requests and
 * reads them); the settings keep the grid's edit flag under the pair.
 */
public class RecommendKey {
    public static final String first = "homeSearch01";
    public static final String second = "homeSearch02";
}
