/*
 * Keeps one lazily created, shared pool of 20 threads with a bounded queue of 20. It passes
 * runnables to that pool only while fewer than 20 threads report as active.
 */
package app.printer.conn;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrinterConnectHelper {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static PrinterConnectHelper instance;
    public ThreadPoolExecutor executor;
    public ThreadFactory threadFactory = new NamedThreadFactory("ThreadPool");
    public BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(20);

    public PrinterConnectHelper() {
        // Core and maximum sizes are both 20, so the 200 s idle timeout does not retire these
        // threads.
        this.executor = new ThreadPoolExecutor(20, 20, 200, TimeUnit.SECONDS, this.workQueue, this.threadFactory);
    }

    public static PrinterConnectHelper getInstance() {
        if (instance == null) {
            instance = new PrinterConnectHelper();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // When getActiveCount reports 20 or more, or the executor is null, the runnable is skipped
        // without an exception. Below 20 it goes to the pool, which queues it if every thread is
        // busy.
        if (threadPoolExecutor != null && threadPoolExecutor.getActiveCount() < 20) {
            this.executor.execute(runnable);
        }
    }
}
