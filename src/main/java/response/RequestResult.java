package response;

/**
 * How a shop-ad request went: its id and status (0 = the server answered with ads).
 */
public class RequestResult {
    private final String id;
    private final int status;

    public RequestResult(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
