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
 * The account server's plain answer: a result code and a status.
 */
@SuppressWarnings("ALL")
public final class CommonResponse extends GeneratedMessageLite<CommonResponse, CommonResponse.Builder> implements MessageLiteOrBuilder {
    private int resultCode_ = 0;
    private int status_ = 0;
    private String message_ = "";

    private CommonResponse() {
    }

    public int getResultCode() {
        return resultCode_;
    }

    private void setResultCode(int value) {
        resultCode_ = value;
    }

    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        status_ = value;
    }

    public String getMessage() {
        return message_;
    }

    private void setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (resultCode_ != 0) {
            output.writeInt32(1, resultCode_);
        }
        if (status_ != 0) {
            output.writeInt32(2, status_);
        }
        if (!message_.isEmpty()) {
            output.writeString(3, message_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (resultCode_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, resultCode_);
        }
        if (status_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, status_);
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, message_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CommonResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CommonResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getResultCode() {
            return instance.getResultCode();
        }

        public Builder setResultCode(int value) {
            copyOnWrite();
            instance.setResultCode(value);
            return this;
        }

        public int getStatus() {
            return instance.getStatus();
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public String getMessage() {
            return instance.getMessage();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommonResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CommonResponse other = (CommonResponse) arg1;
                resultCode_ = visitor.visitInt(resultCode_ != 0, resultCode_, other.resultCode_ != 0, other.resultCode_);
                status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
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
                                resultCode_ = input.readInt32();
                                break;
                            case 16:
                                status_ = input.readInt32();
                                break;
                            case 26:
                                message_ = input.readStringRequireUtf8();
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
                    synchronized (CommonResponse.class) {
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
        return "CommonResponse{" + "resultCode=" + resultCode_ + ", " + "status=" + status_ + ", " + "message=" + message_ + "}";
    }

    private static final CommonResponse DEFAULT_INSTANCE;
    private static volatile Parser<CommonResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new CommonResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CommonResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CommonResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
