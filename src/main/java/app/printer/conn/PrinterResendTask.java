/*
 * Last step of the command-type probe. It runs 2 s after the TSC query, about 6 s after the
 * primary write. If the manager still has no commandType and a read loop exists, it stops reading,
 * closes the port, marks the manager disconnected and passes 576 to notifyState.
 */
package app.printer.conn;

import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager;

public class PrinterResendTask implements Runnable {
    public final PrinterWriteTask writeTask;

    public PrinterResendTask(PrinterWriteTask printerWriteTask) {
        this.writeTask = printerWriteTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The shared manager is reached through the write, retry and check tasks that led to this
        // step.
        DeviceConnFactoryManager deviceConnFactoryManager = this.writeTask.retryTask.checkTask.manager;
        if (deviceConnFactoryManager.commandType == null) {
            DeviceConnFactoryManager.PrinterReader readLoop = deviceConnFactoryManager.readLoop;
            // With no read loop, nothing is closed and the connection fields keep their values.
            if (readLoop != null) {
                // No printer command type was detected: stop reading and close the connection
                readLoop.running = false;
                deviceConnFactoryManager.connPort.close();
                DeviceConnFactoryManager deviceConnFactoryManager2 = this.writeTask.retryTask.checkTask.manager;
                // Resetting connected and connPort after the close makes the manager read as
                // having no open port.
                deviceConnFactoryManager2.connected = false;
                deviceConnFactoryManager2.connPort = null;
                deviceConnFactoryManager2.notifyState(576);
            }
        }
    }
}
