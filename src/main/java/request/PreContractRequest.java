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
 * Asks the account server for an auto-renew contract of a plan before it is signed.
 */
@SuppressWarnings("ALL")
public final class PreContractRequest extends GeneratedMessageLite<PreContractRequest, PreContractRequest.Builder> implements MessageLiteOrBuilder {
    private String orderNo_ = "";
    private String productId_ = "";
    private String userId_ = "";
    private String payToken_ = "";
    private request.ClientInfo clientInfo_;
    private MapFieldLite<String, String> keyParams_ = MapFieldLite.emptyMapField();
    private String extra_ = "";

    private PreContractRequest() {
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

    public String getProductId() {
        return productId_;
    }

    private void setProductId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        productId_ = value;
    }

    public String getUserId() {
        return userId_;
    }

    private void setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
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

    public boolean hasClientInfo() {
        return clientInfo_ != null;
    }

    public request.ClientInfo getClientInfo() {
        return clientInfo_ == null ? request.ClientInfo.getDefaultInstance() : clientInfo_;
    }

    private void setClientInfo(request.ClientInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        clientInfo_ = value;
    }

    public Map<String, String> getKeyParamsMap() {
        return Collections.unmodifiableMap(keyParams_);
    }

    private Map<String, String> mutableKeyParamsMap() {
        if (!keyParams_.isMutable()) {
            keyParams_ = keyParams_.mutableCopy();
        }
        return keyParams_;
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!orderNo_.isEmpty()) {
            output.writeString(1, orderNo_);
        }
        if (!productId_.isEmpty()) {
            output.writeString(2, productId_);
        }
        if (!userId_.isEmpty()) {
            output.writeString(3, userId_);
        }
        if (!payToken_.isEmpty()) {
            output.writeString(4, payToken_);
        }
        if (clientInfo_ != null) {
            output.writeMessage(5, clientInfo_);
        }
        for (Map.Entry<String, String> entry : keyParams_.entrySet()) {
            KeyParamsDefaultEntryHolder.DEFAULT_ENTRY.serializeTo(output, 6, entry.getKey(), entry.getValue());
        }
        if (!extra_.isEmpty()) {
            output.writeString(7, extra_);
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
        if (!productId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, productId_);
        }
        if (!userId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, userId_);
        }
        if (!payToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, payToken_);
        }
        if (clientInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(5, clientInfo_);
        }
        for (Map.Entry<String, String> entry : keyParams_.entrySet()) {
            size += KeyParamsDefaultEntryHolder.DEFAULT_ENTRY.computeMessageSize(6, entry.getKey(), entry.getValue());
        }
        if (!extra_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, extra_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final class KeyParamsDefaultEntryHolder {
        static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static PreContractRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PreContractRequest, Builder> implements MessageLiteOrBuilder {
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

        public String getProductId() {
            return instance.getProductId();
        }

        public Builder setProductId(String value) {
            copyOnWrite();
            instance.setProductId(value);
            return this;
        }

        public String getUserId() {
            return instance.getUserId();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            instance.setUserId(value);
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

        public request.ClientInfo getClientInfo() {
            return instance.getClientInfo();
        }

        public Builder setClientInfo(request.ClientInfo value) {
            copyOnWrite();
            instance.setClientInfo(value);
            return this;
        }

        public Map<String, String> getKeyParamsMap() {
            return instance.getKeyParamsMap();
        }

        public Builder putKeyParams(String key, String value) {
            if (key == null || value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.mutableKeyParamsMap().put(key, value);
            return this;
        }

        public Builder putAllKeyParams(Map<String, String> values) {
            copyOnWrite();
            instance.mutableKeyParamsMap().putAll(values);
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

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PreContractRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                keyParams_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PreContractRequest other = (PreContractRequest) arg1;
                orderNo_ = visitor.visitString(!orderNo_.isEmpty(), orderNo_, !other.orderNo_.isEmpty(), other.orderNo_);
                productId_ = visitor.visitString(!productId_.isEmpty(), productId_, !other.productId_.isEmpty(), other.productId_);
                userId_ = visitor.visitString(!userId_.isEmpty(), userId_, !other.userId_.isEmpty(), other.userId_);
                payToken_ = visitor.visitString(!payToken_.isEmpty(), payToken_, !other.payToken_.isEmpty(), other.payToken_);
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
                keyParams_ = visitor.visitMap(keyParams_, other.keyParams_);
                extra_ = visitor.visitString(!extra_.isEmpty(), extra_, !other.extra_.isEmpty(), other.extra_);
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
                            case 18:
                                productId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                userId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                payToken_ = input.readStringRequireUtf8();
                                break;
                            case 42: {
                                request.ClientInfo.Builder sub = clientInfo_ != null ? clientInfo_.toBuilder() : null;
                                clientInfo_ = input.readMessage(request.ClientInfo.getDefaultInstance().getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(clientInfo_);
                                    clientInfo_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 50:
                                if (!keyParams_.isMutable()) {
                                    keyParams_ = keyParams_.mutableCopy();
                                }
                                KeyParamsDefaultEntryHolder.DEFAULT_ENTRY.parseInto(keyParams_, input, registry);
                                break;
                            case 58:
                                extra_ = input.readStringRequireUtf8();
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
                    synchronized (PreContractRequest.class) {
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
        return "PreContractRequest{" + "orderNo=" + orderNo_ + ", " + "productId=" + productId_ + ", " + "userId=" + userId_ + ", " + "payToken=" + payToken_ + ", " + "clientInfo=" + clientInfo_ + ", " + "keyParams=" + keyParams_ + ", " + "extra=" + extra_ + "}";
    }

    private static final PreContractRequest DEFAULT_INSTANCE;
    private static volatile Parser<PreContractRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new PreContractRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PreContractRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PreContractRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
