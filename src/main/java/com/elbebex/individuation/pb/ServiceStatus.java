/*
 * Holds a protobuf-lite service status message made of a name, a state enum, a retry count, two
 * flags and four nested message fields, three of whose types (PopInfo, ConfigItem, Metadata) are
 * nested classes here. Each message class answers the runtime's generic requests (new instance,
 * builder, merge visit, stream parse, parser lookup) through its dynamicMethod switch. Each also
 * pairs a memoized getSerializedSize with a writeTo that must emit the same fields under the same
 * conditions. Parsing reads tags in a loop until end of input, assigning scalars and merging
 * repeated occurrences of nested messages. Every class builds an immutable DEFAULT_INSTANCE in a
 * static block, which getters, builders and parsers start from.
 */
package com.elbebex.individuation.pb;

import builder.BuilderTag;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServiceStatus extends
        GeneratedMessageLite<ServiceStatus, ServiceStatus.ServiceStatusBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Shared empty message that is frozen by the static block; builders are seeded from it and the
     * parser is built around it.
     */
    public static final ServiceStatus DEFAULT_INSTANCE;
    /**
     * Stays null until the first GET_PARSER request; volatile so that the unlocked read in
     * dynamicMethod sees a fully constructed parser once another thread has stored it.
     */
    public static volatile Parser<ServiceStatus> PARSER;
    /**
     * Nested message fields stay null until set or parsed; writeTo and getSerializedSize test for
     * null to decide whether to emit them, while the getters substitute the type's default
     * instance.
     */
    public ConfigItem config_;
    public boolean enabled_;
    public Metadata metadata_;
    /**
     * An empty name counts as unset: writeTo skips it and a merge visit treats it as absent.
     */
    public String name_ = "";
    public PopConfig popConfig_;
    public PopInfo popInfo_;
    public int retryCount_;
    /**
     * Holds the raw enum number, so numbers the enum does not know survive a parse and a
     * re-serialize; getState maps them to UNRECOGNIZED.
     */
    public int state_;
    public boolean verbose_;

    public static ServiceStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null, so through this getter an unset metadata field and an empty Metadata
     * look the same.
     */
    public Metadata getMetadata() {
        Metadata metaData = this.metadata_;
        return metaData == null ? Metadata.getDefaultValue() : metaData;
    }

    public ConfigItem getConfig() {
        ConfigItem configItem = this.config_;
        return configItem == null ? ConfigItem.getDefaultValue() : configItem;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Decodes a whole byte array using the parser derived from DEFAULT_INSTANCE; malformed bytes
     * raise InvalidProtocolBufferException instead of returning a partial message.
     */
    public static ServiceStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServiceStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Single entry point the protobuf-lite runtime calls for each generic operation; the meaning
     * of arg0 and arg1 depends on the case, e.g. a Visitor and the other message for VISIT, or the
     * input stream and extension registry for MERGE_FROM_STREAM. Cases that break end by returning
     * DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean z = true;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ServiceStatus();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze here because this class holds no lists or maps of its own.
                return null;
            case NEW_BUILDER:
                return new ServiceStatusBuilder((BuilderTag) null);
            case VISIT:
                // For each scalar, the presence flags given to the visitor mean "differs from the
                // proto3 default" (non-empty string, non-zero number, true boolean), so a merge
                // copies only values the other message actually carries; e.g. merging a
                // retryCount_ of 0 leaves this retryCount_ unchanged.
                Visitor visitor = (Visitor) arg0;
                ServiceStatus serviceStatus = (ServiceStatus) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_,
                        !serviceStatus.name_.isEmpty(), serviceStatus.name_);
                this.state_ = visitor.visitInt(this.state_ != 0, this.state_,
                        serviceStatus.state_ != 0, serviceStatus.state_);
                // Message fields go through visitMessage, which during a merge combines the two
                // sub-messages when both are present and otherwise keeps whichever one is
                // non-null.
                this.popInfo_ = (PopInfo) visitor.visitMessage(this.popInfo_, serviceStatus.popInfo_);
                this.retryCount_ = visitor.visitInt(this.retryCount_ != 0, this.retryCount_, serviceStatus.retryCount_ == 0 ? false : z, serviceStatus.retryCount_);
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, serviceStatus.enabled_, serviceStatus.enabled_);
                this.verbose_ = visitor.visitBoolean(this.verbose_, this.verbose_, serviceStatus.verbose_, serviceStatus.verbose_);
                this.config_ = (ConfigItem) visitor.visitMessage(this.config_, serviceStatus.config_);
                this.popConfig_ = (PopConfig) visitor.visitMessage(this.popConfig_, serviceStatus.popConfig_);
                this.metadata_ = (Metadata) visitor.visitMessage(this.metadata_, serviceStatus.metadata_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Loops over tag/value pairs; each tag packs the field number and wire type as
                // (field << 3) | type.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which is the normal way this
                        // loop stops.
                        if (tag != 0) {
                            // 10 = (1 << 3) | 2: field 1 is length-delimited, and
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
                            if (tag == 10) {
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                // 16 = (2 << 3) | 0, a varint; the number is stored as read even
                                // if the enum has no constant for it.
                                this.state_ = input.readEnum();
                            } else if (tag == 26) {
                                // 26 = (3 << 3) | 2. If popInfo_ is already set, a later
                                // occurrence of field 3 is merged into a builder copy of the
                                // earlier value, so fields from both occurrences combine and later
                                // scalars win, instead of the first being discarded.
                                PopInfo.PopInfoBuilder builder = this.popInfo_ != null ? (PopInfo.PopInfoBuilder) this.popInfo_.toBuilder() : null;
                                this.popInfo_ = (PopInfo) input.readMessage(PopInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.popInfo_);
                                    this.popInfo_ = (PopInfo) builder.buildPartial();
                                }
                            } else if (tag == 32) {
                                // 32 = (4 << 3) | 0; readInt32 accepts the sign-extended ten-byte
                                // form for negative counts.
                                this.retryCount_ = input.readInt32();
                            } else if (tag == 40) {
                                // 40 and 48 are fields 5 and 6 as varints; any non-zero varint
                                // reads as true.
                                this.enabled_ = input.readBool();
                            } else if (tag == 48) {
                                this.verbose_ = input.readBool();
                            } else if (tag == 58) {
                                // 58 = (7 << 3) | 2, with the same merge-on-repeat rule as field
                                // 3.
                                ConfigItem.ConfigItemBuilder builder2 = this.config_ != null ? (ConfigItem.ConfigItemBuilder) this.config_.toBuilder() : null;
                                this.config_ = (ConfigItem) input.readMessage(ConfigItem.parser(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.config_);
                                    this.config_ = (ConfigItem) builder2.buildPartial();
                                }
                            } else if (tag == 66) {
                                // 66 = (8 << 3) | 2, merged the same way when it occurs more than
                                // once.
                                PopConfig.PopConfigBuilder builder3 = this.popConfig_ != null ? (PopConfig.PopConfigBuilder) this.popConfig_.toBuilder() : null;
                                this.popConfig_ = (PopConfig) input.readMessage(PopConfig.parser(), extensionRegistry);
                                if (builder3 != null) {
                                    builder3.mergeFrom(this.popConfig_);
                                    this.popConfig_ = (PopConfig) builder3.buildPartial();
                                }
                            } else if (tag == 1602) {
                                // 1602 = (200 << 3) | 2, so metadata lives at field 200 and its
                                // tag takes a two-byte varint; repeats are merged like the other
                                // message fields.
                                Metadata.MetadataBuilder builder4 = this.metadata_ != null ? (Metadata.MetadataBuilder) this.metadata_.toBuilder() : null;
                                this.metadata_ = (Metadata) input.readMessage(Metadata.parser(), extensionRegistry);
                                if (builder4 != null) {
                                    builder4.mergeFrom(this.metadata_);
                                    this.metadata_ = (Metadata) builder4.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped so newer senders stay readable;
                                // skipField returns false only for an end-group tag, which also
                                // ends the loop.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException with this partially
                        // parsed message attached, so the caller can unwrap the protobuf exception
                        // and see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures are first converted to
                        // InvalidProtocolBufferException, so callers deal with one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation: the unlocked test skips the lock once a parser exists,
                // and the second test under the class lock keeps two racing threads from each
                // storing their own.
                if (PARSER == null) {
                    synchronized (ServiceStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public PopInfo getPopInfo() {
        PopInfo popInfo = this.popInfo_;
        return popInfo == null ? PopInfo.getDefaultValue() : popInfo;
    }

    public PopConfig getPopConfig() {
        PopConfig popConfig = this.popConfig_;
        return popConfig == null ? PopConfig.getDefaultValue() : popConfig;
    }

    public int getRetryCount() {
        return this.retryCount_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached value is never recomputed, so it is correct
        // only while the fields no longer change.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each check below must match the one in writeTo exactly, because enclosing messages write
        // this size as the length prefix of the bytes writeTo produces.
        int computeStringSize = !this.name_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getName()) : 0;
        // A state equal to the unknown constant's number is the default and adds nothing.
        if (this.state_ != ServiceStateOuterClass$ServiceState.unknown.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(2, this.state_);
        }
        if (this.popInfo_ != null) {
            // A non-null but empty PopInfo still counts, costing a tag byte plus a zero-length
            // prefix.
            computeStringSize += CodedOutputStream.computeMessageSize(3, getPopInfo());
        }
        int i2 = this.retryCount_;
        if (i2 != 0) {
            computeStringSize += CodedOutputStream.computeInt32Size(4, i2);
        }
        boolean z = this.enabled_;
        if (z) {
            computeStringSize += CodedOutputStream.computeBoolSize(5, z);
        }
        boolean z2 = this.verbose_;
        if (z2) {
            computeStringSize += CodedOutputStream.computeBoolSize(6, z2);
        }
        if (this.config_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(7, getConfig());
        }
        if (this.popConfig_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(8, getPopConfig());
        }
        if (this.metadata_ != null) {
            // Field 200 needs a two-byte tag, which computeMessageSize includes alongside the
            // length prefix and body.
            computeStringSize += CodedOutputStream.computeMessageSize(200, getMetadata());
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    public ServiceStateOuterClass$ServiceState getState() {
        // forNumber yields null for numbers outside the enum; mapping that to UNRECOGNIZED keeps
        // this getter from returning null while state_ keeps the raw number.
        ServiceStateOuterClass$ServiceState forNumber = ServiceStateOuterClass$ServiceState.forNumber(this.state_);
        return forNumber == null ? ServiceStateOuterClass$ServiceState.UNRECOGNIZED : forNumber;
    }

    public boolean isEnabled() {
        return this.enabled_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (this.state_ != ServiceStateOuterClass$ServiceState.unknown.getNumber()) {
            output.writeEnum(2, this.state_);
        }
        if (this.popInfo_ != null) {
            output.writeMessage(3, getPopInfo());
        }
        int i = this.retryCount_;
        if (i != 0) {
            output.writeInt32(4, i);
        }
        boolean z = this.enabled_;
        if (z) {
            output.writeBool(5, z);
        }
        boolean z2 = this.verbose_;
        if (z2) {
            output.writeBool(6, z2);
        }
        if (this.config_ != null) {
            output.writeMessage(7, getConfig());
        }
        if (this.popConfig_ != null) {
            output.writeMessage(8, getPopConfig());
        }
        if (this.metadata_ != null) {
            // Written last because 200 is the highest field number.
            output.writeMessage(200, getMetadata());
        }
    }

    static {
        // The default instance is frozen before any other code can reach it, so getters, builders
        // and parsers can all share it.
        ServiceStatus serviceStatus = new ServiceStatus();
        DEFAULT_INSTANCE = serviceStatus;
        serviceStatus.makeImmutable();
    }

    /**
     * Starts from the shared default instance; the BuilderTag constructor ignores its argument and
     * only delegates to the no-argument one.
     */
    public static final class ServiceStatusBuilder extends
            GeneratedMessageLite.Builder<ServiceStatus, ServiceStatusBuilder> implements
            MessageLiteOrBuilder {
        public ServiceStatusBuilder(BuilderTag tag) {
            this();
        }

        public ServiceStatusBuilder() {
            super(ServiceStatus.getDefaultInstance());
        }
    }

    /**
     * Nested message with a repeated string list as field 1, repeated PopType messages as field 2
     * and a site enum as field 3.
     */
    public static final class PopInfo extends
            GeneratedMessageLite<PopInfo, PopInfo.PopInfoBuilder> implements MessageLiteOrBuilder {
        public static final PopInfo DEFAULT_INSTANCE;
        public static volatile Parser<PopInfo> PARSER;
        /**
         * Only ever OR-ed together during a merge visit; nothing here reads it.
         */
        public int bitField0_;
        /**
         * Begins as the shared empty list, which cannot be modified; parsing swaps in a mutable
         * copy before the first add.
         */
        public Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();
        public int site_;
        public Internal.ProtobufList<PopTypeOuterClass$PopType> types_ = GeneratedMessageLite.emptyProtobufList();

        public static PopInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Throws IndexOutOfBoundsException for any index outside 0 to getTagCount() - 1.
         */
        public String getTag(int index) {
            return this.tags_.get(index);
        }

        public int getTagCount() {
            return this.tags_.size();
        }

        public List<String> getTagsList() {
            // Hands out the internal list itself; once the message is frozen the list rejects
            // changes.
            return this.tags_;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PopInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes both lists so neither the default instance nor a finished message
                    // can be changed through the list getters.
                    this.tags_.makeImmutable();
                    this.types_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new PopInfoBuilder((BuilderTag) null);
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PopInfo popInfo = (PopInfo) arg1;
                    // During a merge, visitList appends the other message's elements after this
                    // message's own, keeping both in order.
                    this.tags_ = visitor.visitList(this.tags_, popInfo.tags_);
                    this.types_ = visitor.visitList(this.types_, popInfo.types_);
                    this.site_ = visitor.visitInt(this.site_ != 0, this.site_,
                            popInfo.site_ != 0 ? true : z, popInfo.site_);
                    // bitField0_ is combined only for a real merge, not for any other visitor.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= popInfo.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    String s = input.readStringRequireUtf8();
                                    // Each tag-10 record appends one string, so the list follows
                                    // wire order; three such records give a three-element list.
                                    if (!this.tags_.isModifiable()) {
                                        this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                    }
                                    this.tags_.add(s);
                                } else if (tag == 18) {
                                    if (!this.types_.isModifiable()) {
                                        this.types_ = GeneratedMessageLite.mutableCopy(this.types_);
                                    }
                                    // 18 = (2 << 3) | 2: each record adds one separately parsed
                                    // PopType message.
                                    this.types_.add(input.readMessage(PopTypeOuterClass$PopType.parser(), extensionRegistry));
                                } else if (tag == 24) {
                                    // 24 = (3 << 3) | 0, a varint kept as the raw number.
                                    this.site_ = input.readEnum();
                                } else if (!input.skipField(tag)) {
                                    z = true;
                                }
                            } else {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PopInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public PopSiteOuterClass$PopSite getSite() {
            PopSiteOuterClass$PopSite forNumber = PopSiteOuterClass$PopSite.forNumber(this.site_);
            return forNumber == null ? PopSiteOuterClass$PopSite.UNRECOGNIZED : forNumber;
        }

        public PopTypeOuterClass$PopType getType(int index) {
            return this.types_.get(index);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            // Sums only the length prefix and bytes of each string; tag bytes are added next. For
            // tags "a" and "bc" this gives (1 + 1) + (1 + 2) = 5, plus 2 tag bytes for 7 in total.
            for (int i3 = 0; i3 < this.tags_.size(); i3++) {
                i2 += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(i3));
            }
            // one tag byte per repeated string of field 1
            int size = i2 + 0 + (getTagsList().size() * 1);
            for (int i4 = 0; i4 < this.types_.size(); i4++) {
                // Each PopType pays for its own tag and length prefix because the elements are
                // written one record each.
                size += CodedOutputStream.computeMessageSize(2, this.types_.get(i4));
            }
            // A site equal to not_support_site's number is the default and adds nothing.
            if (this.site_ != PopSiteOuterClass$PopSite.not_support_site.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.site_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public int getTypeCount() {
            return this.types_.size();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Strings are written unpacked, one tag per element, which is what the
            // one-byte-per-element count in getSerializedSize relies on.
            for (int i = 0; i < this.tags_.size(); i++) {
                output.writeString(1, this.tags_.get(i));
            }
            for (int i2 = 0; i2 < this.types_.size(); i2++) {
                output.writeMessage(2, this.types_.get(i2));
            }
            if (this.site_ != PopSiteOuterClass$PopSite.not_support_site.getNumber()) {
                output.writeEnum(3, this.site_);
            }
        }

        /**
         * Seeded from PopInfo's default instance; the BuilderTag argument is ignored.
         */
        public static final class PopInfoBuilder extends
                GeneratedMessageLite.Builder<PopInfo, PopInfoBuilder> implements
                MessageLiteOrBuilder {
            public PopInfoBuilder(BuilderTag tag) {
                this();
            }

            public PopInfoBuilder() {
                super(PopInfo.getDefaultInstance());
            }
        }

        static {
            // Freezing the default instance also freezes its two empty lists.
            PopInfo popInfo = new PopInfo();
            DEFAULT_INSTANCE = popInfo;
            popInfo.makeImmutable();
        }

        public static PopInfo getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PopInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Nested message with a string key as field 1 and an int32 priority as field 2.
     */
    public static final class ConfigItem extends
            GeneratedMessageLite<ConfigItem, ConfigItem.ConfigItemBuilder> implements
            MessageLiteOrBuilder {
        public static final ConfigItem DEFAULT_INSTANCE;
        public static volatile Parser<ConfigItem> PARSER;
        public String key_ = "";
        public int priority_;

        public static ConfigItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public String getKey() {
            return this.key_;
        }

        public int getPriority() {
            return this.priority_;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ConfigItem();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: both fields are immutable values.
                    return null;
                case NEW_BUILDER:
                    return new ConfigItemBuilder((BuilderTag) null);
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ConfigItem configItem = (ConfigItem) arg1;
                    // Same presence rule as the outer visit: an empty key or zero priority in the
                    // other message leaves this one's value in place.
                    this.key_ = visitor.visitString(!this.key_.isEmpty(), this.key_,
                            !configItem.key_.isEmpty(), configItem.key_);
                    this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_,
                            configItem.priority_ != 0 ? true : z, configItem.priority_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 10 is field 1 length-delimited and 16 is field 2 varint; any
                                // other tag is skipped.
                                if (tag == 10) {
                                    this.key_ = input.readStringRequireUtf8();
                                } else if (tag == 16) {
                                    this.priority_ = input.readInt32();
                                } else if (!input.skipField(tag)) {
                                    z = true;
                                }
                            } else {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ConfigItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Sizes follow the same checks as writeTo. With an empty key and priority 1 the total
            // is 1 tag byte + 1 value byte = 2; a priority of -1 costs 1 + 10 = 11, because
            // negative int32 values are sign-extended to ten bytes.
            int computeStringSize = !this.key_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getKey()) : 0;
            int i2 = this.priority_;
            if (i2 != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(2, i2);
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.key_.isEmpty()) {
                output.writeString(1, getKey());
            }
            int i = this.priority_;
            if (i != 0) {
                output.writeInt32(2, i);
            }
        }

        public static final class ConfigItemBuilder extends
                GeneratedMessageLite.Builder<ConfigItem, ConfigItemBuilder> implements
                MessageLiteOrBuilder {
            public ConfigItemBuilder(BuilderTag tag) {
                this();
            }

            /**
             * Seeded from ConfigItem's default instance.
             */
            public ConfigItemBuilder() {
                super(ConfigItem.getDefaultInstance());
            }
        }

        static {
            ConfigItem configItem = new ConfigItem();
            DEFAULT_INSTANCE = configItem;
            configItem.makeImmutable();
        }

        public static ConfigItem getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ConfigItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Nested message with an active flag as field 1, a string-to-string attribute map as field 2
     * and a label string as field 3.
     */
    public static final class Metadata extends
            GeneratedMessageLite<Metadata, Metadata.MetadataBuilder> implements
            MessageLiteOrBuilder {
        public static final Metadata DEFAULT_INSTANCE;
        public static volatile Parser<Metadata> PARSER;
        public boolean active_;
        /**
         * Begins as the shared empty map field, which is not mutable until copied during parsing.
         */
        public MapFieldLite<String, String> attributes_ = MapFieldLite.emptyMapField();
        public int bitField0_;
        public String label_ = "";

        public static Metadata getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public String getLabel() {
            return this.label_;
        }

        /**
         * Exposes the map itself, which sizing, writing and merge visiting all read.
         */
        public final MapFieldLite<String, String> internalGetAttributes() {
            return this.attributes_;
        }

        public static final class MetadataBuilder extends
                GeneratedMessageLite.Builder<Metadata, MetadataBuilder> implements
                MessageLiteOrBuilder {
            public MetadataBuilder(BuilderTag tag) {
                this();
            }

            public MetadataBuilder() {
                super(Metadata.getDefaultInstance());
            }
        }

        public static final class MapDefaults {
            /**
             * Describes each map entry as a small message with a string key as field 1 and a
             * string value as field 2, both defaulting to empty; it parses, sizes and writes
             * single entries.
             */
            public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Metadata();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezing the map keeps the default instance and finished messages from
                    // changing through internalGetAttributes.
                    this.attributes_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new MetadataBuilder((BuilderTag) null);
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Metadata metadata = (Metadata) arg1;
                    boolean z = this.active_;
                    this.active_ = visitor.visitBoolean(z, z, metadata.active_, metadata.active_);
                    // During a merge, visitMap adds the other message's entries; a key in both
                    // ends up with the other message's value.
                    this.attributes_ = visitor.visitMap(this.attributes_, metadata.internalGetAttributes());
                    this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_,
                            !metadata.label_.isEmpty(), metadata.label_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= metadata.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean z2 = false;
                    while (!z2) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 8 = (1 << 3) | 0 for the flag; 18 and 26 are fields 2 and 3,
                                // both length-delimited.
                                if (tag == 8) {
                                    this.active_ = input.readBool();
                                } else if (tag == 18) {
                                    // Each tag-18 record carries exactly one entry; a key seen
                                    // again replaces the earlier value, so the last occurrence
                                    // wins.
                                    if (!this.attributes_.isMutable()) {
                                        this.attributes_ = this.attributes_.mutableCopy();
                                    }
                                    MapDefaults.defaultEntry.parseInto(this.attributes_, input, extensionRegistry);
                                } else if (tag == 26) {
                                    this.label_ = input.readStringRequireUtf8();
                                } else if (!input.skipField(tag)) {
                                    z2 = true;
                                }
                            } else {
                                z2 = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Metadata.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            boolean z = this.active_;
            int computeBoolSize = z ? 0 + CodedOutputStream.computeBoolSize(1, z) : 0;
            // Each entry is sized as its own length-delimited record under field 2, tag included,
            // matching how writeTo emits one record per entry.
            Iterator<Map.Entry<String, String>> iterator = internalGetAttributes().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                computeBoolSize += MapDefaults.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
            }
            if (!this.label_.isEmpty()) {
                computeBoolSize += CodedOutputStream.computeStringSize(3, getLabel());
            }
            this.memoizedSerializedSize = computeBoolSize;
            return computeBoolSize;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean z = this.active_;
            if (z) {
                output.writeBool(1, z);
            }
            Iterator<Map.Entry<String, String>> iterator = internalGetAttributes().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Entries come out in the map's iteration order, one field-2 record each.
                MapDefaults.defaultEntry.serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
            if (!this.label_.isEmpty()) {
                output.writeString(3, getLabel());
            }
        }

        static {
            // Freezing the default instance also freezes its empty attribute map.
            Metadata metadata = new Metadata();
            DEFAULT_INSTANCE = metadata;
            metadata.makeImmutable();
        }

        public static Metadata getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Metadata> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
