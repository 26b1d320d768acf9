/*
 * Base for queues kept in a fixed ring of slots. The requested capacity is rounded to a power of
 * two, so a subclass can map its ever-growing long positions onto slots with a mask. Slots are
 * read with get and written with lazySet, and iteration is not supported.
 */
package concurrent.queue;

import rx.internal.util.unsafe.Pow2;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class ArrayQueueBase<E> extends AbstractQueue<E> {

    public final int mask;
    public final AtomicReferenceArray<E> buffer;

    public ArrayQueueBase(final int capacity) {
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        mask = actualCapacity - 1;
        buffer = new AtomicReferenceArray<E>(actualCapacity);
    }

    /**
     * Only the low bits survive, so positions wrap around the ring: with 128 slots the mask is 127
     * and position 130 lands in slot 2.
     */
    public final int maskOf(long index, int m) {
        return ((int) index) & m;
    }

    public final int indexOf(long index) {
        return maskOf(index, mask);
    }

    @Override
    public void clear() {
        // Keeps polling while isEmpty is false even after a null poll, because a subclass may
        // count an element whose slot is not filled yet.
        while (poll() != null || !isEmpty()) {
            // Empty loop
        }
    }

    public final E elementAt(int index) {
        return getElement(buffer, index);
    }

    public final E getElement(AtomicReferenceArray<E> buffer, int index) {
        return buffer.get(index);
    }

    public final void setElementLazy(AtomicReferenceArray<E> buffer, int index,
                                     E e) {
        buffer.lazySet(index, e);
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
