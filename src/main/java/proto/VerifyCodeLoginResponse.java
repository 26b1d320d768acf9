package proto;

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
 * The signed-in user; retCd "0" is success.
 */
@SuppressWarnings("ALL")
public final class VerifyCodeLoginResponse extends GeneratedMessageLite<VerifyCodeLoginResponse, VerifyCodeLoginResponse.Builder> implements MessageLiteOrBuilder {
    private String retCd_ = "";
    private String retMsg_ = "";
    private String token_ = "";
    private String uhid_ = "";
    private String register_ = "";
    private String password_ = "";
    private String nickName_ = "";
    private String icon_ = "";
    private String sex_ = "";

    private VerifyCodeLoginResponse() {
    }

    public String getRetCd() {
        return retCd_;
    }

    private void setRetCd(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        retCd_ = value;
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

    public String getToken() {
        return token_;
    }

    private void setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        token_ = value;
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

    public String getRegister() {
        return register_;
    }

    private void setRegister(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        register_ = value;
    }

    public String getPassword() {
        return password_;
    }

    private void setPassword(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        password_ = value;
    }

    public String getNickName() {
        return nickName_;
    }

    private void setNickName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        nickName_ = value;
    }

    public String getIcon() {
        return icon_;
    }

    private void setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
    }

    public String getSex() {
        return sex_;
    }

    private void setSex(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sex_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!retCd_.isEmpty()) {
            output.writeString(1, retCd_);
        }
        if (!retMsg_.isEmpty()) {
            output.writeString(2, retMsg_);
        }
        if (!token_.isEmpty()) {
            output.writeString(3, token_);
        }
        if (!uhid_.isEmpty()) {
            output.writeString(4, uhid_);
        }
        if (!register_.isEmpty()) {
            output.writeString(5, register_);
        }
        if (!password_.isEmpty()) {
            output.writeString(6, password_);
        }
        if (!nickName_.isEmpty()) {
            output.writeString(7, nickName_);
        }
        if (!icon_.isEmpty()) {
            output.writeString(8, icon_);
        }
        if (!sex_.isEmpty()) {
            output.writeString(9, sex_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!retCd_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, retCd_);
        }
        if (!retMsg_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, retMsg_);
        }
        if (!token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, token_);
        }
        if (!uhid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, uhid_);
        }
        if (!register_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, register_);
        }
        if (!password_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, password_);
        }
        if (!nickName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, nickName_);
        }
        if (!icon_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, icon_);
        }
        if (!sex_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, sex_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static VerifyCodeLoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VerifyCodeLoginResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getRetCd() {
            return instance.getRetCd();
        }

        public Builder setRetCd(String value) {
            copyOnWrite();
            instance.setRetCd(value);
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

        public String getToken() {
            return instance.getToken();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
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

        public String getRegister() {
            return instance.getRegister();
        }

        public Builder setRegister(String value) {
            copyOnWrite();
            instance.setRegister(value);
            return this;
        }

        public String getPassword() {
            return instance.getPassword();
        }

        public Builder setPassword(String value) {
            copyOnWrite();
            instance.setPassword(value);
            return this;
        }

        public String getNickName() {
            return instance.getNickName();
        }

        public Builder setNickName(String value) {
            copyOnWrite();
            instance.setNickName(value);
            return this;
        }

        public String getIcon() {
            return instance.getIcon();
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            instance.setIcon(value);
            return this;
        }

        public String getSex() {
            return instance.getSex();
        }

        public Builder setSex(String value) {
            copyOnWrite();
            instance.setSex(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyCodeLoginResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VerifyCodeLoginResponse other = (VerifyCodeLoginResponse) arg1;
                retCd_ = visitor.visitString(!retCd_.isEmpty(), retCd_, !other.retCd_.isEmpty(), other.retCd_);
                retMsg_ = visitor.visitString(!retMsg_.isEmpty(), retMsg_, !other.retMsg_.isEmpty(), other.retMsg_);
                token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
                uhid_ = visitor.visitString(!uhid_.isEmpty(), uhid_, !other.uhid_.isEmpty(), other.uhid_);
                register_ = visitor.visitString(!register_.isEmpty(), register_, !other.register_.isEmpty(), other.register_);
                password_ = visitor.visitString(!password_.isEmpty(), password_, !other.password_.isEmpty(), other.password_);
                nickName_ = visitor.visitString(!nickName_.isEmpty(), nickName_, !other.nickName_.isEmpty(), other.nickName_);
                icon_ = visitor.visitString(!icon_.isEmpty(), icon_, !other.icon_.isEmpty(), other.icon_);
                sex_ = visitor.visitString(!sex_.isEmpty(), sex_, !other.sex_.isEmpty(), other.sex_);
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
                                retCd_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                retMsg_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                token_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                uhid_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                register_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                password_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                nickName_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                icon_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                sex_ = input.readStringRequireUtf8();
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
                    synchronized (VerifyCodeLoginResponse.class) {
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
        return "VerifyCodeLoginResponse{" + "retCd=" + retCd_ + ", " + "retMsg=" + retMsg_ + ", " + "token=" + token_ + ", " + "uhid=" + uhid_ + ", " + "register=" + register_ + ", " + "password=" + password_ + ", " + "nickName=" + nickName_ + ", " + "icon=" + icon_ + ", " + "sex=" + sex_ + "}";
    }

    private static final VerifyCodeLoginResponse DEFAULT_INSTANCE;
    private static volatile Parser<VerifyCodeLoginResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new VerifyCodeLoginResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VerifyCodeLoginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VerifyCodeLoginResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
