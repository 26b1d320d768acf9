/*
 * Bounded ring queue for one producer thread and one consumer thread, where a non-null slot holds
 * an element. offer fills slots in order and poll empties them in order, and each advances its own
 * index with lazySet. Rather than check every target slot, offer looks a step ahead and, once that
 * slot is free, writes up to it without further checks.
 */
package concurrent.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * 快速消息队列
 * */
public final class SingleProducerArrayQueue<E> extends ArrayQueueBase<E> {

    /**
     * Upper bound for the look-ahead step, read from a system property with 4096 as the default.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    /**
     * Producer index up to which slots are known to be free. It is a plain field touched only by
     * offer, so only one thread may call offer.
     */
    public long producerLookAhead;

    public SingleProducerArrayQueue(final int capacity) {
        super(capacity);
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // Based on the requested capacity, not the rounded one: a capacity of 100 gives a step of
        // 25.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public boolean isEmpty() {
        return loadProducerIndex() == loadConsumerIndex();
    }

    public final long loadConsumerIndex() {
        return consumerIndex.get();
    }

    public final long loadProducerIndex() {
        return producerIndex.get();
    }

    public final void setConsumerIndex(long index) {
        consumerIndex.lazySet(index);
    }

    public final void setProducerIndex(long index) {
        producerIndex.lazySet(index);
    }

    @Override
    public boolean offer(final E element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray<E> buffer = this.buffer;
        int mask = this.mask;
        long producerIndex = this.producerIndex.get();
        int offset = maskOf(producerIndex, mask);
        // With 128 slots and a step of 32, at index 0 slot 32 is empty, so indexes 0 to 31 need no
        // check. Slots empty in order, so a free slot that far ahead means every slot before it is
        // free too.
        if (producerIndex >= producerLookAhead) {
            long lookAheadIndex = producerIndex + lookAheadStep;
            int lookAheadOffset = maskOf(lookAheadIndex, mask);
            E e = getElement(buffer, lookAheadOffset);
            if (e == null) {
                producerLookAhead = lookAheadIndex;
            } else {
                // The slot ahead is taken, so the code falls back to the current slot; if that
                // slot still holds an element, the ring is full.
                if (getElement(buffer, offset) != null) {
                    return false;
                }
            }
        }
        // The index moves before the element is stored, so isEmpty and size may count an element
        // that poll cannot see yet. poll goes by the slot, not by the index.
        setProducerIndex(producerIndex + 1);
        setElementLazy(buffer, offset, element);
        return true;
    }

    @Override
    public E peek() {
        return elementAt(indexOf(consumerIndex.get()));
    }

    @Override
    public E poll() {
        long consumerIndex = this.consumerIndex.get();
        int offset = indexOf(consumerIndex);
        AtomicReferenceArray<E> buffer = this.buffer;
        E e = getElement(buffer, offset);
        if (e == null) {
            return null;
        }
        setConsumerIndex(consumerIndex + 1);
        // Nulling the slot is what frees it for the full check in offer.
        setElementLazy(buffer, offset, null);
        return e;
    }

    @Override
    public int size() {
        long after = loadConsumerIndex();
        long size;
        // Retries until the consumer index is unchanged around the producer read, so the
        // difference comes from one consistent pair of indexes.
        while (true) {
            final long before = after;
            long currentProducerIndex = loadProducerIndex();
            after = loadConsumerIndex();
            if (before == after) {
                size = (currentProducerIndex - after);
                break;
            }
        }
        return (int) size;
    }
}
