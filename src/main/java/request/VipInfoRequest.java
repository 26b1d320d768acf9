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
 * Asks for the user's VIP state.
 */
@SuppressWarnings("ALL")
public final class VipInfoRequest extends GeneratedMessageLite<VipInfoRequest, VipInfoRequest.Builder> implements MessageLiteOrBuilder {
    private String uhid_ = "";
    private request.ClientInfo clientInfo_;

    private VipInfoRequest() {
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
        if (!uhid_.isEmpty()) {
            output.writeString(1, uhid_);
        }
        if (clientInfo_ != null) {
            output.writeMessage(2, clientInfo_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!uhid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, uhid_);
        }
        if (clientInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(2, clientInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static VipInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VipInfoRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getUhid() {
            return instance.getUhid();
        }

        public Builder setUhid(String value) {
            copyOnWrite();
            instance.setUhid(value);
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
                return new VipInfoRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VipInfoRequest other = (VipInfoRequest) arg1;
                uhid_ = visitor.visitString(!uhid_.isEmpty(), uhid_, !other.uhid_.isEmpty(), other.uhid_);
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
                            case 10:
                                uhid_ = input.readStringRequireUtf8();
                                break;
                            case 18: {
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
                    synchronized (VipInfoRequest.class) {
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
        return "VipInfoRequest{" + "uhid=" + uhid_ + ", " + "clientInfo=" + clientInfo_ + "}";
    }

    private static final VipInfoRequest DEFAULT_INSTANCE;
    private static volatile Parser<VipInfoRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new VipInfoRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VipInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VipInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
