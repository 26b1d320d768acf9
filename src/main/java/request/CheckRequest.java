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
 * Asks the account server whether the user's VIP contract is signed.
 */
@SuppressWarnings("ALL")
public final class CheckRequest extends GeneratedMessageLite<CheckRequest, CheckRequest.Builder> implements MessageLiteOrBuilder {
    private int retryDelay_ = 0;
    private int resultCode_ = 0;
    private request.ClientInfo clientInfo_;

    private CheckRequest() {
    }

    public int getRetryDelay() {
        return retryDelay_;
    }

    private void setRetryDelay(int value) {
        retryDelay_ = value;
    }

    public int getResultCode() {
        return resultCode_;
    }

    private void setResultCode(int value) {
        resultCode_ = value;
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (retryDelay_ != 0) {
            output.writeInt32(1, retryDelay_);
        }
        if (resultCode_ != 0) {
            output.writeInt32(2, resultCode_);
        }
        if (clientInfo_ != null) {
            output.writeMessage(3, clientInfo_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (retryDelay_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, retryDelay_);
        }
        if (resultCode_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, resultCode_);
        }
        if (clientInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(3, clientInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CheckRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getRetryDelay() {
            return instance.getRetryDelay();
        }

        public Builder setRetryDelay(int value) {
            copyOnWrite();
            instance.setRetryDelay(value);
            return this;
        }

        public int getResultCode() {
            return instance.getResultCode();
        }

        public Builder setResultCode(int value) {
            copyOnWrite();
            instance.setResultCode(value);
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

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CheckRequest other = (CheckRequest) arg1;
                retryDelay_ = visitor.visitInt(retryDelay_ != 0, retryDelay_, other.retryDelay_ != 0, other.retryDelay_);
                resultCode_ = visitor.visitInt(resultCode_ != 0, resultCode_, other.resultCode_ != 0, other.resultCode_);
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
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
                                retryDelay_ = input.readInt32();
                                break;
                            case 16:
                                resultCode_ = input.readInt32();
                                break;
                            case 26: {
                                request.ClientInfo.Builder sub = clientInfo_ != null ? clientInfo_.toBuilder() : null;
                                clientInfo_ = input.readMessage(request.ClientInfo.getDefaultInstance().getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(clientInfo_);
                                    clientInfo_ = sub.buildPartial();
                                }
                                break;
                            }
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
                    synchronized (CheckRequest.class) {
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
        return "CheckRequest{" + "retryDelay=" + retryDelay_ + ", " + "resultCode=" + resultCode_ + ", " + "clientInfo=" + clientInfo_ + "}";
    }

    private static final CheckRequest DEFAULT_INSTANCE;
    private static volatile Parser<CheckRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new CheckRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CheckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CheckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
