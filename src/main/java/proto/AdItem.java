package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One creative of a shop ad (protobuf message AdItem { repeated string urls = 1; }): its image
 * URLs.
 */
public final class AdItem {
    private final List<String> urls;

    private AdItem(List<String> urls) {
        this.urls = Collections.unmodifiableList(urls);
    }

    public List<String> getUrls() {
        return urls;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (String url : urls) {
                out.writeString(1, url);
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AdItem parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        Builder builder = newBuilder();
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag == ((1 << 3) | 2)) {
                builder.addUrls(in.readString());
            } else if (!in.skipField(tag)) {
                break;
            }
        }
        return builder.build();
    }

    public static final class Builder {
        private final List<String> urls = new ArrayList<>();

        public Builder addUrls(String url) {
            urls.add(url);
            return this;
        }

        public AdItem build() {
            return new AdItem(new ArrayList<>(urls));
        }
    }
}
