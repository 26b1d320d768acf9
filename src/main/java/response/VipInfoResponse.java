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
 * The user's VIP: status 1 active, 2 expired, 0 never; level 1 VIP, 2 SVIP; the expiry date.
 */
@SuppressWarnings("ALL")
public final class VipInfoResponse extends GeneratedMessageLite<VipInfoResponse, VipInfoResponse.Builder> implements MessageLiteOrBuilder {
    private int retCode_ = 0;
    private String retMsg_ = "";
    private int status_ = 0;
    private int level_ = 0;
    private String expireDate_ = "";

    private VipInfoResponse() {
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

    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        status_ = value;
    }

    public int getLevel() {
        return level_;
    }

    private void setLevel(int value) {
        level_ = value;
    }

    public String getExpireDate() {
        return expireDate_;
    }

    private void setExpireDate(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        expireDate_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (retCode_ != 0) {
            output.writeInt32(1, retCode_);
        }
        if (!retMsg_.isEmpty()) {
            output.writeString(2, retMsg_);
        }
        if (status_ != 0) {
            output.writeInt32(3, status_);
        }
        if (level_ != 0) {
            output.writeInt32(4, level_);
        }
        if (!expireDate_.isEmpty()) {
            output.writeString(5, expireDate_);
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
        if (status_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, status_);
        }
        if (level_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, level_);
        }
        if (!expireDate_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, expireDate_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static VipInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VipInfoResponse, Builder> implements MessageLiteOrBuilder {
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

        public int getStatus() {
            return instance.getStatus();
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public int getLevel() {
            return instance.getLevel();
        }

        public Builder setLevel(int value) {
            copyOnWrite();
            instance.setLevel(value);
            return this;
        }

        public String getExpireDate() {
            return instance.getExpireDate();
        }

        public Builder setExpireDate(String value) {
            copyOnWrite();
            instance.setExpireDate(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VipInfoResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VipInfoResponse other = (VipInfoResponse) arg1;
                retCode_ = visitor.visitInt(retCode_ != 0, retCode_, other.retCode_ != 0, other.retCode_);
                retMsg_ = visitor.visitString(!retMsg_.isEmpty(), retMsg_, !other.retMsg_.isEmpty(), other.retMsg_);
                status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
                expireDate_ = visitor.visitString(!expireDate_.isEmpty(), expireDate_, !other.expireDate_.isEmpty(), other.expireDate_);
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
                            case 24:
                                status_ = input.readInt32();
                                break;
                            case 32:
                                level_ = input.readInt32();
                                break;
                            case 42:
                                expireDate_ = input.readStringRequireUtf8();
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
                    synchronized (VipInfoResponse.class) {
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
        return "VipInfoResponse{" + "retCode=" + retCode_ + ", " + "retMsg=" + retMsg_ + ", " + "status=" + status_ + ", " + "level=" + level_ + ", " + "expireDate=" + expireDate_ + "}";
    }

    private static final VipInfoResponse DEFAULT_INSTANCE;
    private static volatile Parser<VipInfoResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new VipInfoResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VipInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VipInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
