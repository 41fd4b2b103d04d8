/*
 * Second step of the command-type probe, run 2 s after the primary write. Unless commandType is
 * already ESC, it writes the ESC query and schedules PrinterWriteTask on the same timer 2 s later.
 * An ESC result makes it do nothing, which ends the chain.
 */
package app.printer.conn;

import android.util.Log;

import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager;
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.PrinterCommand;

import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PrinterRetryTask implements Runnable {
    /**
     * Later steps reach the shared manager through checkTask.manager.
     */
    public final PrinterCheckTask checkTask;
    /**
     * The one-thread timer created in PrinterCheckTask; PrinterWriteTask also schedules through
     * this field.
     */
    public final ScheduledExecutorService executor;
    public final NamedThreadFactory threadFactory;

    public PrinterRetryTask(PrinterCheckTask printerCheckTask, ScheduledExecutorService scheduledExecutorService, NamedThreadFactory namedThreadFactory) {
        this.checkTask = printerCheckTask;
        this.executor = scheduledExecutorService;
        this.threadFactory = namedThreadFactory;
    }

    @Override // java.lang.Runnable
    public void run() {
        PrinterCommand printerCommand = this.checkTask.manager.commandType;
        // Only an ESC result skips this step. Both null and TSC lead to sending the ESC query.
        if (printerCommand == null || printerCommand != PrinterCommand.ESC) {
            // Logs the running timer thread's name, ThreadFactoryBuilder_Timer_1, at error level.
            Log.e("DeviceConnFactoryManager", Thread.currentThread().getName());
            DeviceConnFactoryManager deviceConnFactoryManager = this.checkTask.manager;
            // Records escCommand as the command in flight before it is written.
            deviceConnFactoryManager.sendCommand = deviceConnFactoryManager.escCommand;
            // This is the same element-by-element copy into a Vector<Byte> as in PrinterCheckTask.
            Vector<Byte> vector = new Vector<>(this.checkTask.manager.escCommand.length);
            int i = 0;
            while (true) {
                byte[] command = this.checkTask.manager.escCommand;
                if (i >= command.length) {
                    break;
                }
                vector.add(Byte.valueOf(command[i]));
                i++;
            }
            this.checkTask.manager.writeBytes(vector);
            // The next step reaches the manager, executor and factory through this task.
            this.executor.schedule(this.threadFactory.newThread(new PrinterWriteTask(this)), 2000, TimeUnit.MILLISECONDS);
        }
    }
}
