package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cached shop ads (protobuf message AdList { repeated Ad ads = 1; }).
 */
public final class AdList {
    private final List<Ad> ads;

    private AdList(List<Ad> ads) {
        this.ads = Collections.unmodifiableList(ads);
    }

    public List<Ad> getAds() {
        return ads;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (Ad ad : ads) {
                out.writeByteArray(1, ad.toByteArray());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AdList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            Builder builder = newBuilder();
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (tag == ((1 << 3) | 2)) {
                    builder.ads.add(Ad.parseFrom(in.readByteArray()));
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    public static final class Builder {
        private final List<Ad> ads = new ArrayList<>();

        public Builder addAllAds(Iterable<Ad> values) {
            for (Ad ad : values) {
                ads.add(ad);
            }
            return this;
        }

        public AdList build() {
            return new AdList(new ArrayList<>(ads));
        }
    }
}
