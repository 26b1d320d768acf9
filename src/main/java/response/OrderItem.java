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
 * One order: status 1 is paid.
 */
@SuppressWarnings("ALL")
public final class OrderItem extends GeneratedMessageLite<OrderItem, OrderItem.Builder> implements MessageLiteOrBuilder {
    private String orderNo_ = "";
    private String goodsNo_ = "";
    private int status_ = 0;
    private int amount_ = 0;
    private String extra_ = "";

    private OrderItem() {
    }

    public String getOrderNo() {
        return orderNo_;
    }

    private void setOrderNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        orderNo_ = value;
    }

    public String getGoodsNo() {
        return goodsNo_;
    }

    private void setGoodsNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        goodsNo_ = value;
    }

    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        status_ = value;
    }

    public int getAmount() {
        return amount_;
    }

    private void setAmount(int value) {
        amount_ = value;
    }

    public String getExtra() {
        return extra_;
    }

    private void setExtra(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        extra_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!orderNo_.isEmpty()) {
            output.writeString(1, orderNo_);
        }
        if (!goodsNo_.isEmpty()) {
            output.writeString(2, goodsNo_);
        }
        if (status_ != 0) {
            output.writeInt32(3, status_);
        }
        if (amount_ != 0) {
            output.writeInt32(4, amount_);
        }
        if (!extra_.isEmpty()) {
            output.writeString(5, extra_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!orderNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, orderNo_);
        }
        if (!goodsNo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, goodsNo_);
        }
        if (status_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, status_);
        }
        if (amount_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, amount_);
        }
        if (!extra_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, extra_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static OrderItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderItem, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getOrderNo() {
            return instance.getOrderNo();
        }

        public Builder setOrderNo(String value) {
            copyOnWrite();
            instance.setOrderNo(value);
            return this;
        }

        public String getGoodsNo() {
            return instance.getGoodsNo();
        }

        public Builder setGoodsNo(String value) {
            copyOnWrite();
            instance.setGoodsNo(value);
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

        public int getAmount() {
            return instance.getAmount();
        }

        public Builder setAmount(int value) {
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }

        public String getExtra() {
            return instance.getExtra();
        }

        public Builder setExtra(String value) {
            copyOnWrite();
            instance.setExtra(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderItem();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                OrderItem other = (OrderItem) arg1;
                orderNo_ = visitor.visitString(!orderNo_.isEmpty(), orderNo_, !other.orderNo_.isEmpty(), other.orderNo_);
                goodsNo_ = visitor.visitString(!goodsNo_.isEmpty(), goodsNo_, !other.goodsNo_.isEmpty(), other.goodsNo_);
                status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                amount_ = visitor.visitInt(amount_ != 0, amount_, other.amount_ != 0, other.amount_);
                extra_ = visitor.visitString(!extra_.isEmpty(), extra_, !other.extra_.isEmpty(), other.extra_);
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
                                orderNo_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                goodsNo_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                status_ = input.readInt32();
                                break;
                            case 32:
                                amount_ = input.readInt32();
                                break;
                            case 42:
                                extra_ = input.readStringRequireUtf8();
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
                    synchronized (OrderItem.class) {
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
        return "OrderItem{" + "orderNo=" + orderNo_ + ", " + "goodsNo=" + goodsNo_ + ", " + "status=" + status_ + ", " + "amount=" + amount_ + ", " + "extra=" + extra_ + "}";
    }

    private static final OrderItem DEFAULT_INSTANCE;
    private static volatile Parser<OrderItem> PARSER;

    static {
        DEFAULT_INSTANCE = new OrderItem();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static OrderItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
