/*
 * Robolectric tests that pin down how ResourceCloser.closeResource handles each kind of resource,
 * and how shutdownAndAwaitTermination reacts to an interrupt. Each call that could block forever
 * goes through returnsInTime, which runs it on a daemon thread and fails after ten seconds, so a
 * hang shows up as a test failure rather than a stuck run. The executor tests wait on a latch so
 * the task is already running when the close call is made.
 */
package android.support.v4.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ResourceCloserTest {
    @Test
    public void closeResourceClosesEachKnownKind() throws Exception {
        AtomicInteger closes = new AtomicInteger();
        // The lambda cast to AutoCloseable counts its calls, so exactly one close is expected.
        ResourceCloser.closeResource((AutoCloseable) closes::incrementAndGet);
        assertEquals(1, closes.get());

        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch started = new CountDownLatch(1);
        AtomicBoolean finished = new AtomicBoolean();
        executor.execute(() -> {
            started.countDown();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            finished.set(true);
        });
        // Waiting for the task to start means the close has to sit through the 200 ms sleep;
        // finished being true then shows that termination was awaited and the task was not cut
        // short.
        started.await();
        returnsInTime(() -> {
            ResourceCloser.closeResource(executor);
            return null;
        });
        assertTrue(executor.isTerminated());
        assertTrue(finished.get());

        TypedArray array = RuntimeEnvironment.getApplication()
                .obtainStyledAttributes(new int[] {android.R.attr.textColor});
        ResourceCloser.closeResource(array);
        // A recycled TypedArray throws on use, which is how the test sees that the array was
        // closed.
        assertThrows(RuntimeException.class, array::length);
    }

    @Test
    public void closeResourceRefusesUnknownKindsAndNull() {
        assertThrows(IllegalArgumentException.class, () -> ResourceCloser.closeResource(new Object()));
        assertThrows(IllegalArgumentException.class, () -> ResourceCloser.closeResource(null));
    }

    @Test
    public void interruptedWaitForcesShutdownAndRestoresFlag() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch started = new CountDownLatch(1);
        AtomicBoolean taskInterrupted = new AtomicBoolean();
        executor.execute(() -> {
            started.countDown();
            try {
                // Nothing ever counts this latch down, so the task can only end by being
                // interrupted, which happens only if the executor is forcibly shut down.
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                taskInterrupted.set(true);
            }
        });
        started.await();
        returnsInTime(() -> {
            // Setting the flag first makes the wait for termination get interrupted. The closer
            // must then force the shutdown and leave the flag set, which Thread.interrupted both
            // checks and clears.
            Thread.currentThread().interrupt();
            ResourceCloser.shutdownAndAwaitTermination(executor);
            assertTrue(Thread.interrupted());
            return null;
        });
        assertTrue(executor.isTerminated());
        assertTrue(taskInterrupted.get());
    }

    @Test
    public void commonPoolIsLeftAloneOnNewerPlatforms() throws Exception {
        returnsInTime(() -> {
            ResourceCloser.closeResource(ForkJoinPool.commonPool());
            return null;
        });
        // After the close call, the common pool must still not be shut down.
        assertFalse(ForkJoinPool.commonPool().isShutdown());
    }

    /** Robolectric ignores {@code @Test(timeout)}, so a call that may never return runs on a daemon thread. */
    private static void returnsInTime(Callable<Void> call) throws Exception {
        FutureTask<Void> task = new FutureTask<>(call);
        Thread thread = new Thread(task);
        // A daemon thread does not keep the JVM alive if the call never returns.
        thread.setDaemon(true);
        thread.start();
        // Throws TimeoutException after ten seconds. An exception or assertion failure inside the
        // call comes back wrapped in ExecutionException.
        task.get(10, TimeUnit.SECONDS);
    }
}
