package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One shop ad (protobuf message Ad { string id = 1; string scene = 2; repeated AdItem items = 3; }):
 * the scene it is for (splash, popup, feed ...) and its creatives.
 */
public final class Ad {
    private final String id;
    private final String scene;
    private final List<AdItem> items;

    private Ad(String id, String scene, List<AdItem> items) {
        this.id = id;
        this.scene = scene;
        this.items = Collections.unmodifiableList(items);
    }

    public String getId() {
        return id;
    }

    public String getScene() {
        return scene;
    }

    public List<AdItem> getItems() {
        return items;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, id);
            out.writeString(2, scene);
            for (AdItem item : items) {
                out.writeByteArray(3, item.toByteArray());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Ad parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        Builder builder = newBuilder();
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (tag >>> 3) {
                case 1:
                    builder.setId(in.readString());
                    break;
                case 2:
                    builder.setScene(in.readString());
                    break;
                case 3:
                    builder.addItems(AdItem.parseFrom(in.readByteArray()));
                    break;
                default:
                    if (!in.skipField(tag)) {
                        return builder.build();
                    }
            }
        }
        return builder.build();
    }

    public static final class Builder {
        private String id = "";
        private String scene = "";
        private final List<AdItem> items = new ArrayList<>();

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder addItems(AdItem item) {
            items.add(item);
            return this;
        }

        public Ad build() {
            return new Ad(id, scene, new ArrayList<>(items));
        }
    }
}
