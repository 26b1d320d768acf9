package network;

/**
 * A reply of the app's account server, unpacked: whether the server handled the request, and the
 * body it answered with.
 */
public class ServerResponse {
    private final boolean success;
    private final byte[] data;

    public ServerResponse(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ServerResponse{success=" + success + ", size=" + (data == null ? 0 : data.length) + "}";
    }
}
