/*
 * Holds the two ends of a singly linked queue as atomic references. The consumer node is a spent
 * stub, and the elements sit in the nodes after it, up to the producer node. Equal ends mean the
 * queue is empty. size counts links by walking from the consumer end to a snapshot of the producer
 * end, and iteration is not supported.
 */
package concurrent.queue;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * 快速消息队列
 * */
public abstract class LinkedQueueBase<E> extends AbstractQueue<E> {

    public final AtomicReference<LinkedQueueNode<E>> producerNode;
    public final AtomicReference<LinkedQueueNode<E>> consumerNode;

    public LinkedQueueBase() {
        producerNode = new AtomicReference<LinkedQueueNode<E>>();
        consumerNode = new AtomicReference<LinkedQueueNode<E>>();
    }

    public final LinkedQueueNode<E> loadConsumerNode() {
        return consumerNode.get();
    }

    public final LinkedQueueNode<E> getProducerNode() {
        return producerNode.get();
    }

    public final LinkedQueueNode<E> getConsumerNode() {
        return consumerNode.get();
    }

    public final LinkedQueueNode<E> loadProducerNode() {
        return producerNode.get();
    }

    public final void setConsumerNode(LinkedQueueNode<E> node) {
        consumerNode.lazySet(node);
    }

    @Override
    public final boolean isEmpty() {
        return getConsumerNode() == loadProducerNode();
    }

    @Override
    public final Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    public final void setProducerNode(LinkedQueueNode<E> node) {
        producerNode.lazySet(node);
    }

    @Override
    public final int size() {
        // The consumer end is read before the producer end, so the walk starts at or behind the
        // node it stops at.
        LinkedQueueNode<E> chaserNode = getConsumerNode();
        LinkedQueueNode<E> producerNode = loadProducerNode();
        int size = 0;
        // stop at Integer.MAX_VALUE so the count cannot overflow
        while (chaserNode != producerNode && size < Integer.MAX_VALUE) {
            LinkedQueueNode<E> next;
            // A node before the producer snapshot may not show its next link yet, so the loop
            // spins until it does.
            do {
                next = chaserNode.lvNext();
            } while (next == null);

            chaserNode = next;
            size++;
        }
        return size;
    }

}
