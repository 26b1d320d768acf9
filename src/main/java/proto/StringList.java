/*
 * A protocol buffers lite message with one repeated string field, number 1, serialized by hand and
 * dispatched through dynamicMethod. The values start as the shared empty list, and the first write
 * replaces it with a mutable copy. The static default instance is frozen, so builders start from
 * it and copy before adding. writeTo and getSerializedSize must agree on the encoding.
 * dynamicMethod answers the lite runtime's requests for instances, builders, merges, stream
 * parsing and the parser.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
public final class StringList extends GeneratedMessageLite<StringList,
        StringList.Builder> implements MessageLiteOrBuilder {
    public StringList() {
    }

    /**
     * Holds the shared empty immutable list until the first add replaces it with a mutable copy.
     */
    public Internal.ProtobufList<String> values_ = GeneratedMessageLite
            .emptyProtobufList();

    public List<String> getValuesList() {
        return values_;
    }

    /**
     * Every add goes through here, because a list frozen by MAKE_IMMUTABLE cannot be changed in
     * place.
     */
    public final void ensureValuesIsMutable() {
        if (!values_.isModifiable()) {
            values_ = GeneratedMessageLite.mutableCopy(values_);
        }
    }

    public final void addValues(String value) {
        // A null value is rejected with NullPointerException before the list is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.add(value);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Each value is written as its own field-1 entry, a tag plus length-prefixed UTF-8, in
        // list order.
        for (int i = 0; i < values_.size(); i++) {
            output.writeString(1, values_.get(i));
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; once computed, the value is cached and later
        // calls return it directly.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < values_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(values_.get(i));
            }
            size += dataSize;
            // Field 1 with the length-delimited wire type has a one-byte tag, so one byte is added
            // per value. For example, ["ab","c"] gives 3 + 2 data bytes plus 2 tag bytes, 7 in
            // all.
            size += 1 * getValuesList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        // Builders start from the frozen default instance, so they must copy before any change.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Used to build instances of type {@code StringList}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StringList, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder addValues(String value) {
            // copyOnWrite gives the builder its own instance before the add, so neither the shared
            // default nor an already built message is altered.
            copyOnWrite();
            instance.addValues(value);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringList();
            }
            case IS_INITIALIZED: {
                // A non-null reply tells the runtime the message is initialized; there are no
                // required fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list, so later adds go through ensureValuesIsMutable and work on a
                // copy.
                values_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                StringList other = (StringList) arg1;
                // The visitor combines this list with the other message's list, as the runtime
                // does when merging or copying.
                values_ = visitor.visitList(values_, other.values_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry
                        = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tags are read until the end of input, which is tag 0, or until skipField reports
                // an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2,
                            // and its string must be valid UTF-8.
                            case 10: {
                                ensureValuesIsMutable();
                                values_.add(input.readStringRequireUtf8());
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, carrying this partly parsed
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
            }
            // falls through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates the parser only once, even
                // with concurrent callers.
                if (PARSER == null) {
                    synchronized (StringList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final StringList DEFAULT_INSTANCE;
    public static volatile Parser<StringList> PARSER;

    static {
        // The default instance is made immutable when the class loads, before any builder or
        // parser can use it.
        DEFAULT_INSTANCE = new StringList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static StringList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
