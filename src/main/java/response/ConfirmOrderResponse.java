package response;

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
 * The confirmed order: its trade number and what the pay service needs to pay it.
 */
@SuppressWarnings("ALL")
public final class ConfirmOrderResponse extends GeneratedMessageLite<ConfirmOrderResponse, ConfirmOrderResponse.Builder> implements MessageLiteOrBuilder {
    private int retCode_ = 0;
    private String retMsg_ = "";
    private String tradeNo_ = "";
    private String orderInfo_ = "";

    private ConfirmOrderResponse() {
    }

    public int getRetCode() {
        return retCode_;
    }

    private void setRetCode(int value) {
        retCode_ = value;
    }

    public String getRetMsg() {
        return retMsg_;
    }

    private void setRetMsg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        retMsg_ = value;
    }

    public String getTradeNo() {
        return tradeNo_;
    }

    private void setTradeNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        tradeNo_ = value;
    }

    public String getOrderInfo() {
        return orderInfo_;
    }

    private void setOrderInfo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        orderInfo_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (retCode_ != 0) {
            output.writeInt32(1, retCode_);
        }
        if (!retMsg_.isEmpty()) {
            output.writeString(2, retMsg_);
        }
        if (!tradeNo_.isEmpty()) {
            output.writeString(3, tradeNo_);
        }
        if (!orderInfo_.isEmpty()) {
            output.writeString(4, orderInfo_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (retCode_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, retCode_);
        }
        if (!retMsg_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, retMsg_);
        }
        if (!tradeNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, tradeNo_);
        }
        if (!orderInfo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, orderInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ConfirmOrderResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfirmOrderResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getRetCode() {
            return instance.getRetCode();
        }

        public Builder setRetCode(int value) {
            copyOnWrite();
            instance.setRetCode(value);
            return this;
        }

        public String getRetMsg() {
            return instance.getRetMsg();
        }

        public Builder setRetMsg(String value) {
            copyOnWrite();
            instance.setRetMsg(value);
            return this;
        }

        public String getTradeNo() {
            return instance.getTradeNo();
        }

        public Builder setTradeNo(String value) {
            copyOnWrite();
            instance.setTradeNo(value);
            return this;
        }

        public String getOrderInfo() {
            return instance.getOrderInfo();
        }

        public Builder setOrderInfo(String value) {
            copyOnWrite();
            instance.setOrderInfo(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfirmOrderResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConfirmOrderResponse other = (ConfirmOrderResponse) arg1;
                retCode_ = visitor.visitInt(retCode_ != 0, retCode_, other.retCode_ != 0, other.retCode_);
                retMsg_ = visitor.visitString(!retMsg_.isEmpty(), retMsg_, !other.retMsg_.isEmpty(), other.retMsg_);
                tradeNo_ = visitor.visitString(!tradeNo_.isEmpty(), tradeNo_, !other.tradeNo_.isEmpty(), other.tradeNo_);
                orderInfo_ = visitor.visitString(!orderInfo_.isEmpty(), orderInfo_, !other.orderInfo_.isEmpty(), other.orderInfo_);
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
                                retCode_ = input.readInt32();
                                break;
                            case 18:
                                retMsg_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                tradeNo_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                orderInfo_ = input.readStringRequireUtf8();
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
                    synchronized (ConfirmOrderResponse.class) {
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
        return "ConfirmOrderResponse{" + "retCode=" + retCode_ + ", " + "retMsg=" + retMsg_ + ", " + "tradeNo=" + tradeNo_ + ", " + "orderInfo=" + orderInfo_ + "}";
    }

    private static final ConfirmOrderResponse DEFAULT_INSTANCE;
    private static volatile Parser<ConfirmOrderResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new ConfirmOrderResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ConfirmOrderResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfirmOrderResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
