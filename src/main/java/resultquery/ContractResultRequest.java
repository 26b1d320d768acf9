package resultquery;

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
 * Asks for the result of a contract signing.
 */
@SuppressWarnings("ALL")
public final class ContractResultRequest extends GeneratedMessageLite<ContractResultRequest, ContractResultRequest.Builder> implements MessageLiteOrBuilder {
    private String goodsNo_ = "";
    private String outContractCode_ = "";
    private String payMode_ = "";
    private String uhid_ = "";
    private String contractCode_ = "";
    private request.ClientInfo clientInfo_;
    private MapFieldLite<String, String> keyParam_ = MapFieldLite.emptyMapField();

    private ContractResultRequest() {
    }

    public String getGoodsNo() {
        return goodsNo_;
    }

    private void setGoodsNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        goodsNo_ = value;
    }

    public String getOutContractCode() {
        return outContractCode_;
    }

    private void setOutContractCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        outContractCode_ = value;
    }

    public String getPayMode() {
        return payMode_;
    }

    private void setPayMode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        payMode_ = value;
    }

    public String getUhid() {
        return uhid_;
    }

    private void setUhid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        uhid_ = value;
    }

    public String getContractCode() {
        return contractCode_;
    }

    private void setContractCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        contractCode_ = value;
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
        if (!goodsNo_.isEmpty()) {
            output.writeString(1, goodsNo_);
        }
        if (!outContractCode_.isEmpty()) {
            output.writeString(2, outContractCode_);
        }
        if (!payMode_.isEmpty()) {
            output.writeString(3, payMode_);
        }
        if (!uhid_.isEmpty()) {
            output.writeString(4, uhid_);
        }
        if (!contractCode_.isEmpty()) {
            output.writeString(5, contractCode_);
        }
        if (clientInfo_ != null) {
            output.writeMessage(6, clientInfo_);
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
        if (!goodsNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, goodsNo_);
        }
        if (!outContractCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, outContractCode_);
        }
        if (!payMode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, payMode_);
        }
        if (!uhid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, uhid_);
        }
        if (!contractCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, contractCode_);
        }
        if (clientInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(6, clientInfo_);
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

    public static ContractResultRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContractResultRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getGoodsNo() {
            return instance.getGoodsNo();
        }

        public Builder setGoodsNo(String value) {
            copyOnWrite();
            instance.setGoodsNo(value);
            return this;
        }

        public String getOutContractCode() {
            return instance.getOutContractCode();
        }

        public Builder setOutContractCode(String value) {
            copyOnWrite();
            instance.setOutContractCode(value);
            return this;
        }

        public String getPayMode() {
            return instance.getPayMode();
        }

        public Builder setPayMode(String value) {
            copyOnWrite();
            instance.setPayMode(value);
            return this;
        }

        public String getUhid() {
            return instance.getUhid();
        }

        public Builder setUhid(String value) {
            copyOnWrite();
            instance.setUhid(value);
            return this;
        }

        public String getContractCode() {
            return instance.getContractCode();
        }

        public Builder setContractCode(String value) {
            copyOnWrite();
            instance.setContractCode(value);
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
                return new ContractResultRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                keyParam_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ContractResultRequest other = (ContractResultRequest) arg1;
                goodsNo_ = visitor.visitString(!goodsNo_.isEmpty(), goodsNo_, !other.goodsNo_.isEmpty(), other.goodsNo_);
                outContractCode_ = visitor.visitString(!outContractCode_.isEmpty(), outContractCode_, !other.outContractCode_.isEmpty(), other.outContractCode_);
                payMode_ = visitor.visitString(!payMode_.isEmpty(), payMode_, !other.payMode_.isEmpty(), other.payMode_);
                uhid_ = visitor.visitString(!uhid_.isEmpty(), uhid_, !other.uhid_.isEmpty(), other.uhid_);
                contractCode_ = visitor.visitString(!contractCode_.isEmpty(), contractCode_, !other.contractCode_.isEmpty(), other.contractCode_);
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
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
                                goodsNo_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                outContractCode_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                payMode_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                uhid_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                contractCode_ = input.readStringRequireUtf8();
                                break;
                            case 50: {
                                request.ClientInfo.Builder sub = clientInfo_ != null ? clientInfo_.toBuilder() : null;
                                clientInfo_ = input.readMessage(request.ClientInfo.getDefaultInstance().getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(clientInfo_);
                                    clientInfo_ = sub.buildPartial();
                                }
                                break;
                            }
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
                    synchronized (ContractResultRequest.class) {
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
        return "ContractResultRequest{" + "goodsNo=" + goodsNo_ + ", " + "outContractCode=" + outContractCode_ + ", " + "payMode=" + payMode_ + ", " + "uhid=" + uhid_ + ", " + "contractCode=" + contractCode_ + ", " + "clientInfo=" + clientInfo_ + ", " + "keyParam=" + keyParam_ + "}";
    }

    private static final ContractResultRequest DEFAULT_INSTANCE;
    private static volatile Parser<ContractResultRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new ContractResultRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ContractResultRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContractResultRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
