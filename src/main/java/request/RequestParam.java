package request;

/**
 * The parameters of a shop-ad request: why it was made ("auto") and when (seconds).
 */
public class RequestParam {
    private final String source;
    private final long time;

    private RequestParam(String source, long time) {
        this.source = source;
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String source;
        private long time;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public RequestParam build() {
            return new RequestParam(source, time);
        }
    }
}
