package couponquery;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Asks for the user's VIP coupons (queryType 1, or -1 for the secondary query).
 */
@SuppressWarnings("ALL")
public final class VipCouponRequest extends GeneratedMessageLite<VipCouponRequest, VipCouponRequest.Builder> implements MessageLiteOrBuilder {
    private int queryType_ = 0;
    private MapFieldLite<String, String> keyParam_ = MapFieldLite.emptyMapField();

    private VipCouponRequest() {
    }

    public int getQueryType() {
        return queryType_;
    }

    private void setQueryType(int value) {
        queryType_ = value;
    }

    public Map<String, String> getKeyParamMap() {
        return Collections.unmodifiableMap(keyParam_);
    }

    private Map<String, String> mutableKeyParamMap() {
        if (!keyParam_.isMutable()) {
            keyParam_ = keyParam_.mutableCopy();
        }
        return keyParam_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (queryType_ != 0) {
            output.writeInt32(1, queryType_);
        }
        for (Map.Entry<String, String> entry : keyParam_.entrySet()) {
            KeyParamDefaultEntryHolder.DEFAULT_ENTRY.serializeTo(output, 2, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (queryType_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, queryType_);
        }
        for (Map.Entry<String, String> entry : keyParam_.entrySet()) {
            size += KeyParamDefaultEntryHolder.DEFAULT_ENTRY.computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final class KeyParamDefaultEntryHolder {
        static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static VipCouponRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VipCouponRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getQueryType() {
            return instance.getQueryType();
        }

        public Builder setQueryType(int value) {
            copyOnWrite();
            instance.setQueryType(value);
            return this;
        }

        public Map<String, String> getKeyParamMap() {
            return instance.getKeyParamMap();
        }

        public Builder putKeyParam(String key, String value) {
            if (key == null || value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.mutableKeyParamMap().put(key, value);
            return this;
        }

        public Builder putAllKeyParam(Map<String, String> values) {
            copyOnWrite();
            instance.mutableKeyParamMap().putAll(values);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VipCouponRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                keyParam_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VipCouponRequest other = (VipCouponRequest) arg1;
                queryType_ = visitor.visitInt(queryType_ != 0, queryType_, other.queryType_ != 0, other.queryType_);
                keyParam_ = visitor.visitMap(keyParam_, other.keyParam_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                queryType_ = input.readInt32();
                                break;
                            case 18:
                                if (!keyParam_.isMutable()) {
                                    keyParam_ = keyParam_.mutableCopy();
                                }
                                KeyParamDefaultEntryHolder.DEFAULT_ENTRY.parseInto(keyParam_, input, registry);
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (VipCouponRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "VipCouponRequest{" + "queryType=" + queryType_ + ", " + "keyParam=" + keyParam_ + "}";
    }

    private static final VipCouponRequest DEFAULT_INSTANCE;
    private static volatile Parser<VipCouponRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new VipCouponRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VipCouponRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VipCouponRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
