package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundThreadTest {

    @Test
    public void handlerAndQueueHandlerRunInOrderOnTheOneBackgroundThread() throws Exception {
        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        BackgroundThread.getHandler().post(() -> {
            ran.add("handler:" + Thread.currentThread().getName());
            done.countDown();
        });
        BackgroundThread.getQueueHandler().post(() -> {
            ran.add("queue:" + Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[handler:default-background, queue:default-background]", ran.toString());
    }
}
