/*
 * Gathers static helpers of two kinds. The first eight only construct platform objects (crypto
 * pattern, locale list and span, future, stamped lock, zip file and streams) and return them. Most
 * of the rest shut an executor down and block until it terminates. They skip the common
 * ForkJoinPool on SDK levels above 23 and any executor already terminated, call shutdown(), wait
 * in one-day slices until termination is reported, switch to shutdownNow() the first time the wait
 * is interrupted, and set the thread's interrupt flag again before returning if any interrupt
 * arrived.
 */
package androidx.camera.core.impl.utils.executor;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import pool.PoolExecutorService;

import cn.hutool.core.thread.DelegatedExecutorService;

import com.google.android.gms.internal.cast.l5_2;
import com.google.android.gms.internal.cast.p5_2;
import com.google.common.util.concurrent.m0;
import com.google.common.util.concurrent.p0;

import tasks.TaskExecutorService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.StampedLock;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import wrapper.WrappingExecutorService;

public abstract class b_2 {
    /**
     * Builds a pattern with zero encrypted and zero skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern a() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static LocaleList b(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static LocaleSpan c(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    /**
     * Returns a new, incomplete future that the caller must complete.
     */
    public static CompletableFuture d() {
        return new CompletableFuture();
    }

    /**
     * Returns a fresh lock with no holders.
     */
    public static StampedLock e() {
        return new StampedLock();
    }

    /**
     * Opens the archive using the given charset for entry names; an unreadable file surfaces as
     * the IOException.
     */
    public static ZipFile f(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    /**
     * Wraps the stream so entry names are decoded with the given charset.
     */
    public static ZipInputStream g(InputStream inputStream, Charset charset) {
        return new ZipInputStream(inputStream, charset);
    }

    /**
     * Wraps the stream so entry names are encoded with the given charset.
     */
    public static ZipOutputStream h(OutputStream outputStream, Charset charset) {
        return new ZipOutputStream(outputStream, charset);
    }

    /**
     * The caller blocks until the service terminates, with no overall time limit.
     */
    public static void i(PoolExecutorService service) {
        boolean interrupted;
        // The common pool is left running on SDK levels above 23, so passing it returns at once
        // without a shutdown.
        if (Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) {
            return;
        }
        // An already terminated service returns at once, before the interrupt flag is ever read.
        if (!service.isTerminated()) {
            service.shutdown();
            interrupted = false;
            boolean terminated = false;
            // Waits in one-day slices: a service that takes three days to drain loops three times,
            // and a false result from awaitTermination just repeats the wait.
            while (!terminated) {
                try {
                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt triggers shutdownNow(); later interrupts are
                    // swallowed and the loop keeps waiting, so the method never returns before
                    // termination.
                    if (!interrupted) {
                        service.shutdownNow();
                        interrupted = true;
                    }
                }
            }
        } else {
            return;
        }
        if (!interrupted) {
            return;
        }
        // Catching the interrupt cleared the thread's flag, so it is set again here for code
        // further up the stack.
        Thread.currentThread().interrupt();
    }

    /**
     * Same sequence as i for a delegated service, with the interrupt flag restored inside the
     * non-terminated branch.
     */
    public static void j(DelegatedExecutorService delegatedExecutorService) {
        if (Build.VERSION.SDK_INT > 23 && delegatedExecutorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (!delegatedExecutorService.isTerminated()) {
            delegatedExecutorService.shutdown();
            boolean interrupted = false;
            boolean terminated = false;
            while (!terminated) {
                try {
                    terminated = delegatedExecutorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        delegatedExecutorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Checks and waits on the ExecutorService held in the wrapper's field a, while shutdown() and
     * shutdownNow() go to the wrapper itself; l, m and n repeat this shape.
     */
    public static void k(l5_2 service) {
        ExecutorService exec = service.a;
        if ((Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) || exec.isTerminated()) {
            return;
        }
        service.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void l(p5_2 service) {
        ExecutorService exec = service.a;
        if ((Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) || exec.isTerminated()) {
            return;
        }
        service.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void m(m0 service) {
        ExecutorService exec = service.a;
        if ((Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) || exec.isTerminated()) {
            return;
        }
        service.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void n(p0 service) {
        ExecutorService exec = service.a;
        if ((Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) || exec.isTerminated()) {
            return;
        }
        service.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Same shutdown-and-wait sequence, here with the common-pool and terminated checks split into
     * two early returns.
     */
    public static void o(TaskExecutorService executor) {
        ExecutorService exec = executor;
        if (Build.VERSION.SDK_INT > 23 && exec == ForkJoinPool.commonPool()) {
            return;
        }
        if (exec.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Same sequence for a plain ExecutorService; on an already terminated service it returns
     * without calling shutdown().
     */
    public static void p(ExecutorService executorService) {
        boolean interrupted;
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (!executorService.isTerminated()) {
            // shutdown() stops new submissions while already queued tasks keep running during the
            // wait below.
            executorService.shutdown();
            interrupted = false;
            boolean terminated = false;
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
        } else {
            return;
        }
        if (!interrupted) {
            return;
        }
        Thread.currentThread().interrupt();
    }

    public static void q(WrappingExecutorService executor) {
        // Returns without any shutdown when given the common pool on SDK levels above 23 or when
        // the delegate has already terminated.
        if ((Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) || executor.delegate.isTerminated()) {
            return;
        }
        executor.shutdown();
        throw null;
    }

    public static void r(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        // Any argument other than the common pool must be a ThreadPoolExecutor, or this cast
        // throws ClassCastException before any shutdown.
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executorService;
        // Initialised before the if, so the final check also runs when the pool was already
        // terminated and then simply returns.
        boolean interrupted = false;
        if (!threadPoolExecutor.isTerminated()) {
            threadPoolExecutor.shutdown();
            boolean terminated = false;
            while (!terminated) {
                try {
                    terminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!interrupted) {
                        threadPoolExecutor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
        }
        if (!interrupted) {
            return;
        }
        Thread.currentThread().interrupt();
    }
}
