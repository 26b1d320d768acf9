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
 * Signs in with a phone number and the verification code sent to it.
 */
@SuppressWarnings("ALL")
public final class VerifyCodeLoginRequest extends GeneratedMessageLite<VerifyCodeLoginRequest, VerifyCodeLoginRequest.Builder> implements MessageLiteOrBuilder {
    private String countryCode_ = "";
    private String mobile_ = "";
    private String verifyCode_ = "";
    private String fromSource_ = "";

    private VerifyCodeLoginRequest() {
    }

    public String getCountryCode() {
        return countryCode_;
    }

    private void setCountryCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        countryCode_ = value;
    }

    public String getMobile() {
        return mobile_;
    }

    private void setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mobile_ = value;
    }

    public String getVerifyCode() {
        return verifyCode_;
    }

    private void setVerifyCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        verifyCode_ = value;
    }

    public String getFromSource() {
        return fromSource_;
    }

    private void setFromSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        fromSource_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!countryCode_.isEmpty()) {
            output.writeString(1, countryCode_);
        }
        if (!mobile_.isEmpty()) {
            output.writeString(2, mobile_);
        }
        if (!verifyCode_.isEmpty()) {
            output.writeString(3, verifyCode_);
        }
        if (!fromSource_.isEmpty()) {
            output.writeString(4, fromSource_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!countryCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, countryCode_);
        }
        if (!mobile_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, mobile_);
        }
        if (!verifyCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, verifyCode_);
        }
        if (!fromSource_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, fromSource_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static VerifyCodeLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VerifyCodeLoginRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getCountryCode() {
            return instance.getCountryCode();
        }

        public Builder setCountryCode(String value) {
            copyOnWrite();
            instance.setCountryCode(value);
            return this;
        }

        public String getMobile() {
            return instance.getMobile();
        }

        public Builder setMobile(String value) {
            copyOnWrite();
            instance.setMobile(value);
            return this;
        }

        public String getVerifyCode() {
            return instance.getVerifyCode();
        }

        public Builder setVerifyCode(String value) {
            copyOnWrite();
            instance.setVerifyCode(value);
            return this;
        }

        public String getFromSource() {
            return instance.getFromSource();
        }

        public Builder setFromSource(String value) {
            copyOnWrite();
            instance.setFromSource(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyCodeLoginRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VerifyCodeLoginRequest other = (VerifyCodeLoginRequest) arg1;
                countryCode_ = visitor.visitString(!countryCode_.isEmpty(), countryCode_, !other.countryCode_.isEmpty(), other.countryCode_);
                mobile_ = visitor.visitString(!mobile_.isEmpty(), mobile_, !other.mobile_.isEmpty(), other.mobile_);
                verifyCode_ = visitor.visitString(!verifyCode_.isEmpty(), verifyCode_, !other.verifyCode_.isEmpty(), other.verifyCode_);
                fromSource_ = visitor.visitString(!fromSource_.isEmpty(), fromSource_, !other.fromSource_.isEmpty(), other.fromSource_);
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
                                countryCode_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                mobile_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                verifyCode_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                fromSource_ = input.readStringRequireUtf8();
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
                    synchronized (VerifyCodeLoginRequest.class) {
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
        return "VerifyCodeLoginRequest{" + "countryCode=" + countryCode_ + ", " + "mobile=" + mobile_ + ", " + "verifyCode=" + verifyCode_ + ", " + "fromSource=" + fromSource_ + "}";
    }

    private static final VerifyCodeLoginRequest DEFAULT_INSTANCE;
    private static volatile Parser<VerifyCodeLoginRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new VerifyCodeLoginRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VerifyCodeLoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VerifyCodeLoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
