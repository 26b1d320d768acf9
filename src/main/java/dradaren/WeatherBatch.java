/*
 * Holds a protobuf-lite message with an int32 count in field 1 and a repeated AppContext list in
 * field 2. Every lifecycle operation the runtime asks for (new instance, builder, merge, stream
 * parsing, parser lookup, freezing) arrives through dynamicMethod as a MethodToInvoke case.
 * getSerializedSize and writeTo walk the same fields under the same conditions and in the same
 * order, so the memoized size matches the bytes written. The shared DEFAULT_INSTANCE is built and
 * frozen in the static initializer, and the parser is created from it.
 */
package dradaren;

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

public final class WeatherBatch extends GeneratedMessageLite<WeatherBatch, WeatherBatch.Builder> implements MessageLiteOrBuilder {
    public static final WeatherBatch DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser<WeatherBatch> PARSER;
    /**
     * Only written by the VISIT case, which ORs in the other message's bits during a merge;
     * nothing in this class reads it.
     */
    public int bitField;
    public int count;
    /**
     * Starts as the shared empty list, which cannot be modified, so stream parsing swaps in a
     * mutable copy before its first add.
     */
    public Internal.ProtobufList<AppContext> items = GeneratedMessageLite.emptyProtobufList();

    static {
        WeatherBatch weatherBatch = new WeatherBatch();
        DEFAULT_INSTANCE = weatherBatch;
        // Freezing the shared default keeps every caller that receives it from changing the common
        // instance.
        weatherBatch.makeImmutable();
    }

    public static WeatherBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WeatherBatch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Hands out the field itself rather than a copy.
     */
    public List<AppContext> getItemsList() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        // Doubles as the parse loop's exit flag and, in VISIT, as a plain false for the other
        // message's presence test.
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new WeatherBatch();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) argument;
                WeatherBatch other = (WeatherBatch) otherArgument;
                int thisCount = this.count;
                // A zero count counts as unset, so a merge keeps this count when the other
                // message's count is 0 and takes the other's otherwise.
                boolean thisHasCount = thisCount != 0;
                int otherCount = other.count;
                this.count = visitor.visitInt(thisHasCount, thisCount, otherCount != 0 ? true : done, otherCount);
                this.items = visitor.visitList(this.items, other.items);
                // Only a real merge combines the bit fields; other visitors leave them alone.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) otherArgument;
                while (!done) {
                    try {
                        // A tag is field number shifted left by 3 plus wire type: 8 is field 1 as
                        // varint, 18 is field 2 as length-delimited, and 0 means the input is
                        // exhausted.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.count = codedInputStream.readInt32();
                            } else if (readTag == 18) {
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                this.items.add(codedInputStream.readMessage(AppContext.parser(), extensionRegistryLite));
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached, so a caller catching the error
                        // can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while no parser exists yet, and
                // the second check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (WeatherBatch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // -1 marks a size not yet computed; once set, the cached value is returned without walking
        // the fields again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int countValue = this.count;
        // A zero count is not written at all; for count 5 the field costs 2 bytes, one tag byte
        // plus one varint byte.
        int size = countValue != 0 ? 0 + CodedOutputStream.computeInt32Size(1, countValue) : 0;
        for (int index = 0; index < this.items.size(); index++) {
            // Each item costs its tag, its length varint and its own serialized size.
            size += CodedOutputStream.computeMessageSize(2, this.items.get(index));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int countValue = this.count;
        if (countValue != 0) {
            codedOutputStream.writeInt32(1, countValue);
        }
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.writeMessage(2, this.items.get(index));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WeatherBatch, Builder> implements MessageLiteOrBuilder {
        /**
         * The marker argument is ignored; this simply delegates to the no-argument constructor, as
         * NEW_BUILDER does with null.
         */
        public Builder(BuilderMarker builderMarker) {
            this();
        }

        public Builder() {
            super(WeatherBatch.getDefaultInstance());
        }
    }
}
