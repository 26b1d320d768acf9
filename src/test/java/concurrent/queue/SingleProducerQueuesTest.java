package concurrent.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SingleProducerQueuesTest {

    @Test
    public void arrayQueueRoundsCapacityUpRefusesWhenFullAndKeepsOrder() {
        SingleProducerArrayQueue<String> queue = new SingleProducerArrayQueue<>(3);
        for (String s : new String[]{"a", "b", "c", "d"}) {
            assertTrue(queue.offer(s));
        }
        assertFalse(queue.offer("e"));
        assertEquals(4, queue.size());
        assertEquals("a", queue.poll());
        assertTrue(queue.offer("e"));
        assertEquals("b", queue.poll());
        queue.clear();
        assertTrue(queue.isEmpty());
        assertNull(queue.poll());
    }

    @Test
    public void linkedQueueIsUnboundedFirstInFirstOut() {
        SingleProducerLinkedQueue<Integer> queue = new SingleProducerLinkedQueue<>();
        for (int i = 0; i < 100; i++) {
            queue.offer(i);
        }
        assertEquals(100, queue.size());
        assertEquals(Integer.valueOf(0), queue.poll());
        assertEquals(Integer.valueOf(1), queue.peek());
        assertEquals(99, queue.size());
    }
}
