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
 * Ends the user's auto-renew contract.
 */
@SuppressWarnings("ALL")
public final class TerminateContractRequest extends GeneratedMessageLite<TerminateContractRequest, TerminateContractRequest.Builder> implements MessageLiteOrBuilder {
    private String orderNo_ = "";

    private TerminateContractRequest() {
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!orderNo_.isEmpty()) {
            output.writeString(1, orderNo_);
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
        memoizedSerializedSize = size;
        return size;
    }

    public static TerminateContractRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TerminateContractRequest, Builder> implements MessageLiteOrBuilder {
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

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TerminateContractRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                TerminateContractRequest other = (TerminateContractRequest) arg1;
                orderNo_ = visitor.visitString(!orderNo_.isEmpty(), orderNo_, !other.orderNo_.isEmpty(), other.orderNo_);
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
                    synchronized (TerminateContractRequest.class) {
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
        return "TerminateContractRequest{" + "orderNo=" + orderNo_ + "}";
    }

    private static final TerminateContractRequest DEFAULT_INSTANCE;
    private static volatile Parser<TerminateContractRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new TerminateContractRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TerminateContractRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TerminateContractRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
