/*
 * Creates threads whose names are built from a fixed lead, the given prefix and a counter, so the
 * "ThreadPool" and "Timer" workers can be told apart in logs.
 */
package app.printer.conn;


import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public String namePrefix;
    /**
     * newThread reads this but never changes it, so each thread from the "Timer" factory is named
     * ThreadFactoryBuilder_Timer_1.
     */
    public int threadNumber;

    public NamedThreadFactory(String str) {
        this.namePrefix = str;
        this.threadNumber = 1;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        // The name passed here is replaced two lines below by the composed name.
        Thread thread = new Thread(runnable, this.namePrefix);
        StringBuilder start = new StringBuilder("ThreadFactoryBuilder_");
        start.append(this.namePrefix);
        start.append("_");
        start.append(this.threadNumber);
        thread.setName(start.toString());
        return thread;
    }
}
