/*
 * Starts a chain of timed writes that probe which command set the printer answers to. It writes
 * the manager's primaryCommand bytes, then schedules PrinterRetryTask for 2 s later on a
 * one-thread timer. PrinterRetryTask sends the ESC query and PrinterWriteTask sends the TSC query,
 * each 2 s apart, and PrinterResendTask then closes the connection if commandType was never set.
 * Every later step reads the same manager back through the chain of task references, and it skips
 * its write once commandType holds a matching result.
 */
package app.printer.conn;

import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager;

import java.util.Vector;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrinterCheckTask implements Runnable {
    public final DeviceConnFactoryManager manager;

    public PrinterCheckTask(DeviceConnFactoryManager deviceConnFactoryManager) {
        this.manager = deviceConnFactoryManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        DeviceConnFactoryManager deviceConnFactoryManager = this.manager;
        // Records primaryCommand as the command in flight before it is written.
        deviceConnFactoryManager.sendCommand = deviceConnFactoryManager.primaryCommand;
        // writeBytes is given a Vector, so the byte array is copied into a Vector<Byte> one
        // element at a time. An empty array writes an empty vector.
        Vector<Byte> vector = new Vector<>(this.manager.primaryCommand.length);
        int i = 0;
        while (true) {
            byte[] command = this.manager.primaryCommand;
            if (i >= command.length) {
                break;
            }
            vector.add(Byte.valueOf(command[i]));
            i++;
        }
        this.manager.writeBytes(vector);
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("Timer");
        // With a single core thread the delayed steps run one at a time. This executor and factory
        // are handed down the chain so that later steps schedule on the same timer.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, namedThreadFactory);
        // The worker outlives the 2 s gaps between the steps and ends 3 s after the last one.
        scheduledThreadPoolExecutor.setKeepAliveTime(3, TimeUnit.SECONDS);
        // With core timeout allowed, the timer's only thread ends once the chain stops scheduling
        // work.
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        // The retry step runs 2000 ms after the primary write.
        scheduledThreadPoolExecutor.schedule(namedThreadFactory.newThread(new PrinterRetryTask(this, scheduledThreadPoolExecutor, namedThreadFactory)), 2000, TimeUnit.MILLISECONDS);
    }
}
