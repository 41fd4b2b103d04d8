/*
 * Third step of the command-type probe, run 2 s after the ESC query. If commandType is neither ESC
 * nor TSC, it writes the TSC query and schedules PrinterResendTask 2 s later. An ESC or TSC result
 * ends the chain here.
 */
package app.printer.conn;

import android.util.Log;

import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager;
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.PrinterCommand;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class PrinterWriteTask implements Runnable {
    public final PrinterRetryTask retryTask;

    public PrinterWriteTask(PrinterRetryTask printerRetryTask) {
        this.retryTask = printerRetryTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        PrinterCommand printerCommand = this.retryTask.checkTask.manager.commandType;
        // Example: a null commandType passes this test and sends the TSC query, while ESC or TSC
        // skips the write and the scheduling.
        if (printerCommand == null || !(printerCommand == PrinterCommand.ESC || printerCommand == PrinterCommand.TSC)) {
            Log.e("DeviceConnFactoryManager", Thread.currentThread().getName());
            DeviceConnFactoryManager deviceConnFactoryManager = this.retryTask.checkTask.manager;
            // Records tscCommand as the command in flight before it is written.
            deviceConnFactoryManager.sendCommand = deviceConnFactoryManager.tscCommand;
            Vector<Byte> vector = new Vector<>(this.retryTask.checkTask.manager.tscCommand.length);
            int i = 0;
            while (true) {
                byte[] command = this.retryTask.checkTask.manager.tscCommand;
                if (i >= command.length) {
                    break;
                }
                vector.add(Byte.valueOf(command[i]));
                i++;
            }
            this.retryTask.checkTask.manager.writeBytes(vector);
            // The executor and factory come from the retry task, so every step shares the one
            // timer thread created in PrinterCheckTask.
            PrinterRetryTask printerRetryTask = this.retryTask;
            printerRetryTask.executor.schedule(printerRetryTask.threadFactory.newThread(new PrinterResendTask(this)), 2000, TimeUnit.MILLISECONDS);
        }
    }
}
