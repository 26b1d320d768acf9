package request;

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
 * Confirms a VIP order before it is paid: the goods, the pay channel and the pay token.
 */
@SuppressWarnings("ALL")
public final class ConfirmOrderRequest extends GeneratedMessageLite<ConfirmOrderRequest, ConfirmOrderRequest.Builder> implements MessageLiteOrBuilder {
    private String orderNo_ = "";
    private int channel_ = 0;
    private String ext_ = "";
    private String payToken_ = "";
    private String extra_ = "";
    private int flag_ = 0;
    private MapFieldLite<String, String> keyParam_ = MapFieldLite.emptyMapField();

    private ConfirmOrderRequest() {
    }

    public String getOrderNo() {
        return orderNo_;
    }

    private void setOrderNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        orderNo_ = value;
    }

    public int getChannel() {
        return channel_;
    }

    private void setChannel(int value) {
        channel_ = value;
    }

    public String getExt() {
        return ext_;
    }

    private void setExt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ext_ = value;
    }

    public String getPayToken() {
        return payToken_;
    }

    private void setPayToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        payToken_ = value;
    }

    public String getExtra() {
        return extra_;
    }

    private void setExtra(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        extra_ = value;
    }

    public int getFlag() {
        return flag_;
    }

    private void setFlag(int value) {
        flag_ = value;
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
        if (!orderNo_.isEmpty()) {
            output.writeString(1, orderNo_);
        }
        if (channel_ != 0) {
            output.writeInt32(2, channel_);
        }
        if (!ext_.isEmpty()) {
            output.writeString(3, ext_);
        }
        if (!payToken_.isEmpty()) {
            output.writeString(4, payToken_);
        }
        if (!extra_.isEmpty()) {
            output.writeString(5, extra_);
        }
        if (flag_ != 0) {
            output.writeInt32(6, flag_);
        }
        for (Map.Entry<String, String> entry : keyParam_.entrySet()) {
            KeyParamDefaultEntryHolder.DEFAULT_ENTRY.serializeTo(output, 7, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!orderNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, orderNo_);
        }
        if (channel_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, channel_);
        }
        if (!ext_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, ext_);
        }
        if (!payToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, payToken_);
        }
        if (!extra_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, extra_);
        }
        if (flag_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, flag_);
        }
        for (Map.Entry<String, String> entry : keyParam_.entrySet()) {
            size += KeyParamDefaultEntryHolder.DEFAULT_ENTRY.computeMessageSize(7, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final class KeyParamDefaultEntryHolder {
        static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static ConfirmOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfirmOrderRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getOrderNo() {
            return instance.getOrderNo();
        }

        public Builder setOrderNo(String value) {
            copyOnWrite();
            instance.setOrderNo(value);
            return this;
        }

        public int getChannel() {
            return instance.getChannel();
        }

        public Builder setChannel(int value) {
            copyOnWrite();
            instance.setChannel(value);
            return this;
        }

        public String getExt() {
            return instance.getExt();
        }

        public Builder setExt(String value) {
            copyOnWrite();
            instance.setExt(value);
            return this;
        }

        public String getPayToken() {
            return instance.getPayToken();
        }

        public Builder setPayToken(String value) {
            copyOnWrite();
            instance.setPayToken(value);
            return this;
        }

        public String getExtra() {
            return instance.getExtra();
        }

        public Builder setExtra(String value) {
            copyOnWrite();
            instance.setExtra(value);
            return this;
        }

        public int getFlag() {
            return instance.getFlag();
        }

        public Builder setFlag(int value) {
            copyOnWrite();
            instance.setFlag(value);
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
                return new ConfirmOrderRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                keyParam_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConfirmOrderRequest other = (ConfirmOrderRequest) arg1;
                orderNo_ = visitor.visitString(!orderNo_.isEmpty(), orderNo_, !other.orderNo_.isEmpty(), other.orderNo_);
                channel_ = visitor.visitInt(channel_ != 0, channel_, other.channel_ != 0, other.channel_);
                ext_ = visitor.visitString(!ext_.isEmpty(), ext_, !other.ext_.isEmpty(), other.ext_);
                payToken_ = visitor.visitString(!payToken_.isEmpty(), payToken_, !other.payToken_.isEmpty(), other.payToken_);
                extra_ = visitor.visitString(!extra_.isEmpty(), extra_, !other.extra_.isEmpty(), other.extra_);
                flag_ = visitor.visitInt(flag_ != 0, flag_, other.flag_ != 0, other.flag_);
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
                            case 10:
                                orderNo_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                channel_ = input.readInt32();
                                break;
                            case 26:
                                ext_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                payToken_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                extra_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                flag_ = input.readInt32();
                                break;
                            case 58:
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
                    synchronized (ConfirmOrderRequest.class) {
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
        return "ConfirmOrderRequest{" + "orderNo=" + orderNo_ + ", " + "channel=" + channel_ + ", " + "ext=" + ext_ + ", " + "payToken=" + payToken_ + ", " + "extra=" + extra_ + ", " + "flag=" + flag_ + ", " + "keyParam=" + keyParam_ + "}";
    }

    private static final ConfirmOrderRequest DEFAULT_INSTANCE;
    private static volatile Parser<ConfirmOrderRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new ConfirmOrderRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ConfirmOrderRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfirmOrderRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
