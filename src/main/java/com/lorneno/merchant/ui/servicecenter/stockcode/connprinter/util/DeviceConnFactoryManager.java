/*
 * Each manager owns one printer link, and the static array holds up to four of them, indexed by
 * id. The order of calls is: fill a ConnConfig, call connect() to place the manager in its slot,
 * then call openPort. openPort blocks while the port opens, then starts a PrinterReader thread
 * before it runs the probe. The reader and the caller share connPort, connected, commandType and
 * sendCommand across threads. disconnect, or a read failure seen by the reader, tears the link
 * down, and write failures are only logged.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;
import java.util.Vector;

import app.AppGlobals;
import app.printer.conn.PrinterCheckTask;

/**
 * One printer connection per slot (id). openPort opens the port (Bluetooth SPP or TCP), starts the
 * reader and probes the command set (app.printer.conn.PrinterCheckTask and the tasks it chains);
 * the first reply fixes commandType and reports the printer connected. States are broadcast as
 * "action_connect_state" with extras "state" and "id".
 */
public class DeviceConnFactoryManager {

    public static final int CONN_STATE_DISCONNECT = 0x90;       // 144
    public static final int CONN_STATE_CONNECTING = 0x90 << 1;  // 288
    public static final int CONN_STATE_FAILED = 0x90 << 2;      // 576
    public static final int CONN_STATE_CONNECTED = 0x90 << 3;   // 1152
    public static final String ACTION_CONN_STATE = "action_connect_state";

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** The Wi-Fi printer address the connect screen's test branch uses; points at this machine. */
    public static String testPrinterHost = "127.0.0.1";

    /**
     * Indexed by id. A slot is filled by ConnConfig.connect and nothing in this class clears it.
     */
    public static DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

    public enum CONN_METHOD {
        BLUETOOTH, WIFI
    }

    /** Probe bytes: ESC/POS real-time status, TSPL status, CPCL status. */
    public byte[] primaryCommand = {0x10, 0x04, 0x02};
    public byte[] escCommand = {0x1b, 0x21, 0x3f};
    public byte[] tscCommand = {0x1b, 0x68};
    /** The probe most recently sent; a reply is taken as an answer to it. */
    public byte[] sendCommand;
    /**
     * Null until a probe reply is matched after openPort; both openPort and disconnect reset it to
     * null.
     */
    public volatile PrinterCommand commandType;

    public final int id;
    public final CONN_METHOD connMethod;
    public final String ip;
    public final int port;
    public final String bluetoothAddress;

    public volatile Port connPort;
    public volatile boolean connected;
    public PrinterReader readLoop;
    public final KeepAlive keepAlive = new KeepAlive();

    DeviceConnFactoryManager(ConnConfig config) {
        this.id = config.id;
        this.connMethod = config.connMethod;
        this.ip = config.ip;
        this.port = config.port;
        this.bluetoothAddress = config.bluetoothAddress;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the port; runs off the main thread (PrinterConnectHelper). */
    public void openPort() {
        notifyState(CONN_STATE_CONNECTING);
        // Cleared before the reader starts, so only a reply that arrives after this open can set
        // the command set.
        commandType = null;
        // Any method other than WIFI, including null, takes the Bluetooth branch with
        // bluetoothAddress.
        Port p = connMethod == CONN_METHOD.WIFI ? new EthernetPort(ip, port) : new BluetoothPort(bluetoothAddress);
        if (!p.open()) {
            // The port is closed even on failure, because open may have created a socket before
            // connect threw.
            p.close();
            notifyState(CONN_STATE_FAILED);
            return;
        }
        connPort = p;
        connected = true;
        keepAlive.enable = true;
        // The reader is started before the probe runs, so it is already reading when a reply
        // comes.
        readLoop = new PrinterReader();
        readLoop.start();
        // run() is called directly, so the probe runs on the thread that called openPort.
        new PrinterCheckTask(this).run();
    }

    /** Closes the port of slot id and reports it disconnected. */
    public void disconnect(int id) {
        // running is cleared before the port is closed. The reader's read then fails with running
        // false, so it does not call disconnect a second time.
        if (readLoop != null) readLoop.running = false;
        if (connPort != null) {
            connPort.close();
            connPort = null;
        }
        connected = false;
        commandType = null;
        notifyState(CONN_STATE_DISCONNECT);
    }

    /** Sends one job (a label) to the printer. */
    public void sendData(Vector<Byte> data) {
        writeBytes(data);
    }

    public void writeBytes(Vector<Byte> data) {
        // connPort is read once into a local, so a concurrent disconnect that nulls the field
        // cannot cause a NullPointerException between the null check and the write.
        Port p = connPort;
        if (p == null || data == null) return;
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = data.get(i);
        if (!p.write(bytes)) {
            // A failed write is only logged: the caller gets no result and the port stays open.
            Log.e("DeviceConnFactoryManager", "write failed");
        }
    }

    public void notifyState(int state) {
        Context context = AppGlobals.instance();
        if (context == null) return;
        Intent intent = new Intent(ACTION_CONN_STATE);
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("state", state);
        intent.putExtra("id", id);
        context.sendBroadcast(intent);
    }

    /** Builder of a connection: fill in the fields, then connect() puts the manager in slot id. */
    public static class ConnConfig {
        public CONN_METHOD connMethod;
        public String ip;
        public int port;
        public int id;
        public String bluetoothAddress;

        public DeviceConnFactoryManager connect() {
            DeviceConnFactoryManager manager = new DeviceConnFactoryManager(this);
            // Replaces whatever manager held this slot. An id outside 0..3 throws
            // ArrayIndexOutOfBoundsException, and creating the manager opens nothing until
            // openPort is called.
            deviceConnFactoryManagers[id] = manager;
            return manager;
        }
    }

    public static class KeepAlive {
        public volatile boolean enable;
    }

    /** Reads replies; the first one fixes the command set from the probe it answers. */
    public class PrinterReader extends Thread {
        public volatile boolean running = true;

        @Override
        public void run() {
            // Replies are read into a 100-byte buffer and only counted; their bytes are never
            // examined.
            byte[] buffer = new byte[100];
            while (running) {
                Port p = connPort;
                if (p == null) break;
                int n = p.read(buffer);
                if (n < 0) {
                    // A read failure while running means the link dropped, so the reader tears it
                    // down and broadcasts the disconnect state itself.
                    if (running) disconnect(id);
                    break;
                }
                // Only the first recognised reply after openPort sets the command set; later
                // replies are read and dropped.
                if (n > 0 && commandType == null) {
                    byte[] sent = sendCommand;
                    // Arrays are compared by reference, so sendCommand must hold one of these very
                    // arrays. An equal copy matches none of them and leaves commandType null.
                    if (sent == primaryCommand) commandType = PrinterCommand.ESC;
                    else if (sent == escCommand) commandType = PrinterCommand.TSC;
                    else if (sent == tscCommand) commandType = PrinterCommand.CPCL;
                    // A reply while sendCommand holds no probe leaves commandType null and sends
                    // no connected state, so a later reply can still decide.
                    if (commandType != null) notifyState(CONN_STATE_CONNECTED);
                }
            }
        }
    }

    /** A byte port to the printer. */
    public abstract static class Port {
        InputStream in;
        OutputStream out;

        abstract boolean open();

        public abstract void close();

        boolean write(byte[] data) {
            // Any exception becomes false, including the NullPointerException from a port whose
            // out was never set.
            try {
                out.write(data);
                out.flush();
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }

        /** Blocks until bytes come; -1 once the port is closed. */
        int read(byte[] buffer) {
            try {
                // Returns the count of bytes read; end of stream gives -1, and any exception is
                // mapped to -1 as well.
                return in.read(buffer);
            } catch (IOException | RuntimeException e) {
                return -1;
            }
        }
    }

    /** Classic Bluetooth SPP (RFCOMM, insecure). */
    public static class BluetoothPort extends Port {
        private final String address;
        private BluetoothSocket socket;

        BluetoothPort(String address) {
            this.address = address;
        }

        @Override
        boolean open() {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || address == null) return false;
                // Discovery is cancelled first, because a running discovery slows the connect.
                adapter.cancelDiscovery();
                socket = adapter.getRemoteDevice(address).createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                in = socket.getInputStream();
                out = socket.getOutputStream();
                return true;
            } catch (IOException | RuntimeException e) {
                Log.e("DeviceConnFactoryManager", "bluetooth open failed", e);
                return false;
            }
        }

        @Override
        public void close() {
            try {
                // Closing the socket also ends a read blocked on it, which then gives -1 to the
                // reader.
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** TCP (Wi-Fi / Ethernet printer, port 9100). */
    public static class EthernetPort extends Port {
        private final String host;
        private final int port;
        private Socket socket;

        EthernetPort(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        boolean open() {
            try {
                socket = new Socket();
                // Waits at most 4000 ms for the TCP connect. An unreachable or unresolvable host
                // throws, and open returns false.
                socket.connect(new InetSocketAddress(host, port), 4000);
                in = socket.getInputStream();
                out = socket.getOutputStream();
                return true;
            } catch (IOException | RuntimeException e) {
                Log.e("DeviceConnFactoryManager", "tcp open failed", e);
                return false;
            }
        }

        @Override
        public void close() {
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
