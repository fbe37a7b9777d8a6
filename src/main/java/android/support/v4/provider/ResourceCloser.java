/*
 * Releases an Android or Java resource by choosing the release call that matches its runtime type.
 * AutoCloseable is checked first, so any closeable type uses close(). Executor services are shut
 * down and then waited on until they terminate. Types that match no branch make the call throw
 * IllegalArgumentException.
 */
package android.support.v4.provider;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser {
    /**
     * Always throws, whatever the argument, including null.
     */
    public static void rejectUnknownResource(Object resource) {
        throw new IllegalArgumentException();
    }

    public static void shutdownAndAwaitTermination(ExecutorService service) {
        // The common pool cannot be shut down on newer platforms, so it is left alone there.
        if (Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
            // A service that has already terminated returns at once, without shutdown being
            // called.
            boolean terminated = service.isTerminated();
            if (!terminated) {
                service.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices, and the loop repeats until awaitTermination
                        // reports true, so the caller stays blocked until the service actually
                        // terminates.
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // On the first interrupt, force the shutdown but keep waiting.
                        if (!interrupted) {
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status that the catch swallowed, so callers can still
                    // see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void closeResource(Object resource) throws Exception {
        // Branch order matters: a type that is both AutoCloseable and one of the types below takes
        // the close() branch.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            ResourceCloser.shutdownAndAwaitTermination((ExecutorService) resource);
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        } else if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient) resource).release();
        } else if (resource instanceof ContentProviderClient) {
            ((ContentProviderClient) resource).release();
        } else {
            // A null resource also ends up here, since instanceof is false for null.
            ResourceCloser.rejectUnknownResource(resource);
        }
    }
}
