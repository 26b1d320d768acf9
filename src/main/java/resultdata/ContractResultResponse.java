package resultdata;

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
 * A contract signing's result: cpStatus and signStatus "1" when the contract is in force.
 */
@SuppressWarnings("ALL")
public final class ContractResultResponse extends GeneratedMessageLite<ContractResultResponse, ContractResultResponse.Builder> implements MessageLiteOrBuilder {
    private int retCode_ = 0;
    private String retMsg_ = "";
    private String cpStatus_ = "";
    private String signStatus_ = "";
    private String contractCode_ = "";

    private ContractResultResponse() {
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

    public String getCpStatus() {
        return cpStatus_;
    }

    private void setCpStatus(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cpStatus_ = value;
    }

    public String getSignStatus() {
        return signStatus_;
    }

    private void setSignStatus(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signStatus_ = value;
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (retCode_ != 0) {
            output.writeInt32(1, retCode_);
        }
        if (!retMsg_.isEmpty()) {
            output.writeString(2, retMsg_);
        }
        if (!cpStatus_.isEmpty()) {
            output.writeString(3, cpStatus_);
        }
        if (!signStatus_.isEmpty()) {
            output.writeString(4, signStatus_);
        }
        if (!contractCode_.isEmpty()) {
            output.writeString(5, contractCode_);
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
        if (!cpStatus_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, cpStatus_);
        }
        if (!signStatus_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, signStatus_);
        }
        if (!contractCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, contractCode_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ContractResultResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContractResultResponse, Builder> implements MessageLiteOrBuilder {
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

        public String getCpStatus() {
            return instance.getCpStatus();
        }

        public Builder setCpStatus(String value) {
            copyOnWrite();
            instance.setCpStatus(value);
            return this;
        }

        public String getSignStatus() {
            return instance.getSignStatus();
        }

        public Builder setSignStatus(String value) {
            copyOnWrite();
            instance.setSignStatus(value);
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

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContractResultResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ContractResultResponse other = (ContractResultResponse) arg1;
                retCode_ = visitor.visitInt(retCode_ != 0, retCode_, other.retCode_ != 0, other.retCode_);
                retMsg_ = visitor.visitString(!retMsg_.isEmpty(), retMsg_, !other.retMsg_.isEmpty(), other.retMsg_);
                cpStatus_ = visitor.visitString(!cpStatus_.isEmpty(), cpStatus_, !other.cpStatus_.isEmpty(), other.cpStatus_);
                signStatus_ = visitor.visitString(!signStatus_.isEmpty(), signStatus_, !other.signStatus_.isEmpty(), other.signStatus_);
                contractCode_ = visitor.visitString(!contractCode_.isEmpty(), contractCode_, !other.contractCode_.isEmpty(), other.contractCode_);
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
                                cpStatus_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                signStatus_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                contractCode_ = input.readStringRequireUtf8();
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
                    synchronized (ContractResultResponse.class) {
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
        return "ContractResultResponse{" + "retCode=" + retCode_ + ", " + "retMsg=" + retMsg_ + ", " + "cpStatus=" + cpStatus_ + ", " + "signStatus=" + signStatus_ + ", " + "contractCode=" + contractCode_ + "}";
    }

    private static final ContractResultResponse DEFAULT_INSTANCE;
    private static volatile Parser<ContractResultResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new ContractResultResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ContractResultResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContractResultResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
