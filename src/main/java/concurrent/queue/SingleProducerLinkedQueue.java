/*
 * Unbounded linked queue for one producer and one consumer, built on the stub-node scheme of its
 * base. offer appends a node after the producer node, and poll moves the consumer node onto the
 * next node and returns that node's value.
 */
package concurrent.queue;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * 快速消息队列
 * */
public final class SingleProducerLinkedQueue<E> extends LinkedQueueBase<E>  {

    public SingleProducerLinkedQueue() {
        // A single stub node serves as both ends, so the queue starts out empty.
        LinkedQueueNode<E> node = new LinkedQueueNode<E>();
        setProducerNode(node);
        setConsumerNode(node);
        node.soNext(null);
    }

    @Override
    public boolean offer(final E e) {
        if (e == null) {
            throw new NullPointerException("null elements not allowed");
        }
        LinkedQueueNode<E> nextNode = new LinkedQueueNode<E>(e);
        LinkedQueueNode<E> oldProducerNode = getProducerNode();
        // The new node is linked before it is published as the producer node, so the chain from
        // the consumer end reaches it.
        oldProducerNode.soNext(nextNode);
        setProducerNode(nextNode);
        return true;
    }

    @Override
    public E peek() {
        LinkedQueueNode<E> consumerNode = loadConsumerNode();
        LinkedQueueNode<E> nextNode = consumerNode.lvNext();
        if (nextNode != null) {
            return nextNode.lpValue();
        }
        return null;
    }

    @Override
    public E poll() {
        LinkedQueueNode<E> consumerNode = loadConsumerNode();
        LinkedQueueNode<E> nextNode = consumerNode.lvNext();
        if (nextNode != null) {
            E nextValue = nextNode.getAndNullValue();
            // The node just read becomes the new stub.
            setConsumerNode(nextNode);
            return nextValue;
        } else {
            return null;
        }
    }

}
