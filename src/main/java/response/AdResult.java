package response;

/**
 * A shop ad ready to show: its id, scene and image, with the request it answers.
 */
public class AdResult {
    public final String id;
    public final String scene;
    public final String imageUrl;
    public final String source;
    public final long time;

    public AdResult(String id, String scene, String imageUrl, String source, long time) {
        this.id = id;
        this.scene = scene;
        this.imageUrl = imageUrl;
        this.source = source;
        this.time = time;
    }
}
