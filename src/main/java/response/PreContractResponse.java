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
 * The contract to sign: its number and what the sign service needs (parameters or a URL).
 */
@SuppressWarnings("ALL")
public final class PreContractResponse extends GeneratedMessageLite<PreContractResponse, PreContractResponse.Builder> implements MessageLiteOrBuilder {
    private int retCode_ = 0;
    private String retMsg_ = "";
    private String outContractNo_ = "";
    private String signParams_ = "";
    private String signUrl_ = "";

    private PreContractResponse() {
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

    public String getOutContractNo() {
        return outContractNo_;
    }

    private void setOutContractNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        outContractNo_ = value;
    }

    public String getSignParams() {
        return signParams_;
    }

    private void setSignParams(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signParams_ = value;
    }

    public String getSignUrl() {
        return signUrl_;
    }

    private void setSignUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signUrl_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (retCode_ != 0) {
            output.writeInt32(1, retCode_);
        }
        if (!retMsg_.isEmpty()) {
            output.writeString(2, retMsg_);
        }
        if (!outContractNo_.isEmpty()) {
            output.writeString(3, outContractNo_);
        }
        if (!signParams_.isEmpty()) {
            output.writeString(4, signParams_);
        }
        if (!signUrl_.isEmpty()) {
            output.writeString(5, signUrl_);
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
        if (!outContractNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, outContractNo_);
        }
        if (!signParams_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, signParams_);
        }
        if (!signUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, signUrl_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static PreContractResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PreContractResponse, Builder> implements MessageLiteOrBuilder {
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

        public String getOutContractNo() {
            return instance.getOutContractNo();
        }

        public Builder setOutContractNo(String value) {
            copyOnWrite();
            instance.setOutContractNo(value);
            return this;
        }

        public String getSignParams() {
            return instance.getSignParams();
        }

        public Builder setSignParams(String value) {
            copyOnWrite();
            instance.setSignParams(value);
            return this;
        }

        public String getSignUrl() {
            return instance.getSignUrl();
        }

        public Builder setSignUrl(String value) {
            copyOnWrite();
            instance.setSignUrl(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PreContractResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PreContractResponse other = (PreContractResponse) arg1;
                retCode_ = visitor.visitInt(retCode_ != 0, retCode_, other.retCode_ != 0, other.retCode_);
                retMsg_ = visitor.visitString(!retMsg_.isEmpty(), retMsg_, !other.retMsg_.isEmpty(), other.retMsg_);
                outContractNo_ = visitor.visitString(!outContractNo_.isEmpty(), outContractNo_, !other.outContractNo_.isEmpty(), other.outContractNo_);
                signParams_ = visitor.visitString(!signParams_.isEmpty(), signParams_, !other.signParams_.isEmpty(), other.signParams_);
                signUrl_ = visitor.visitString(!signUrl_.isEmpty(), signUrl_, !other.signUrl_.isEmpty(), other.signUrl_);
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
                                outContractNo_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                signParams_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                signUrl_ = input.readStringRequireUtf8();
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
                    synchronized (PreContractResponse.class) {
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
        return "PreContractResponse{" + "retCode=" + retCode_ + ", " + "retMsg=" + retMsg_ + ", " + "outContractNo=" + outContractNo_ + ", " + "signParams=" + signParams_ + ", " + "signUrl=" + signUrl_ + "}";
    }

    private static final PreContractResponse DEFAULT_INSTANCE;
    private static volatile Parser<PreContractResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new PreContractResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PreContractResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PreContractResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
