package response;

/**
 * A protobuf answer of the app's servers: whether the request was handled, and its body.
 */
public class PbResponse {
    private final boolean success;
    private final byte[] data;

    public PbResponse(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public byte[] getData() {
        return data;
    }
}
