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
 * The client's side of a request to the account server: its ids, app and channel.
 */
@SuppressWarnings("ALL")
public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder {
    private String dhid_ = "";
    private String uhid_ = "";
    private String appId_ = "";
    private String chanId_ = "";
    private String verCode_ = "";
    private String lang_ = "";

    private ClientInfo() {
    }

    public String getDhid() {
        return dhid_;
    }

    private void setDhid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dhid_ = value;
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

    public String getAppId() {
        return appId_;
    }

    private void setAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        appId_ = value;
    }

    public String getChanId() {
        return chanId_;
    }

    private void setChanId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        chanId_ = value;
    }

    public String getVerCode() {
        return verCode_;
    }

    private void setVerCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        verCode_ = value;
    }

    public String getLang() {
        return lang_;
    }

    private void setLang(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lang_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!dhid_.isEmpty()) {
            output.writeString(1, dhid_);
        }
        if (!uhid_.isEmpty()) {
            output.writeString(2, uhid_);
        }
        if (!appId_.isEmpty()) {
            output.writeString(3, appId_);
        }
        if (!chanId_.isEmpty()) {
            output.writeString(4, chanId_);
        }
        if (!verCode_.isEmpty()) {
            output.writeString(5, verCode_);
        }
        if (!lang_.isEmpty()) {
            output.writeString(6, lang_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!dhid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, dhid_);
        }
        if (!uhid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, uhid_);
        }
        if (!appId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, appId_);
        }
        if (!chanId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, chanId_);
        }
        if (!verCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, verCode_);
        }
        if (!lang_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, lang_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getDhid() {
            return instance.getDhid();
        }

        public Builder setDhid(String value) {
            copyOnWrite();
            instance.setDhid(value);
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

        public String getAppId() {
            return instance.getAppId();
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            instance.setAppId(value);
            return this;
        }

        public String getChanId() {
            return instance.getChanId();
        }

        public Builder setChanId(String value) {
            copyOnWrite();
            instance.setChanId(value);
            return this;
        }

        public String getVerCode() {
            return instance.getVerCode();
        }

        public Builder setVerCode(String value) {
            copyOnWrite();
            instance.setVerCode(value);
            return this;
        }

        public String getLang() {
            return instance.getLang();
        }

        public Builder setLang(String value) {
            copyOnWrite();
            instance.setLang(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ClientInfo other = (ClientInfo) arg1;
                dhid_ = visitor.visitString(!dhid_.isEmpty(), dhid_, !other.dhid_.isEmpty(), other.dhid_);
                uhid_ = visitor.visitString(!uhid_.isEmpty(), uhid_, !other.uhid_.isEmpty(), other.uhid_);
                appId_ = visitor.visitString(!appId_.isEmpty(), appId_, !other.appId_.isEmpty(), other.appId_);
                chanId_ = visitor.visitString(!chanId_.isEmpty(), chanId_, !other.chanId_.isEmpty(), other.chanId_);
                verCode_ = visitor.visitString(!verCode_.isEmpty(), verCode_, !other.verCode_.isEmpty(), other.verCode_);
                lang_ = visitor.visitString(!lang_.isEmpty(), lang_, !other.lang_.isEmpty(), other.lang_);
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
                                dhid_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                uhid_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                appId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                chanId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                verCode_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                lang_ = input.readStringRequireUtf8();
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
                    synchronized (ClientInfo.class) {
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
        return "ClientInfo{" + "dhid=" + dhid_ + ", " + "uhid=" + uhid_ + ", " + "appId=" + appId_ + ", " + "chanId=" + chanId_ + ", " + "verCode=" + verCode_ + ", " + "lang=" + lang_ + "}";
    }

    private static final ClientInfo DEFAULT_INSTANCE;
    private static volatile Parser<ClientInfo> PARSER;

    static {
        DEFAULT_INSTANCE = new ClientInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClientInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
