/*
 * Lets the user connect a printer over Bluetooth, and offers a WeChat customer-service chat for
 * buying one. onReady wires both buttons and observes PrinterConnectStateLiveData. stateReceiver
 * turns connection-state broadcasts into LiveData values, and observeConnectState maps those onto
 * the connect button's text and enabled state, closing the screen on success. Connecting needs
 * location to be on and the runtime permissions in `permissions`. BluetoothDialog then collects
 * devices from discovery (through bluetoothReceiver) and from the bonded list, and a chosen device
 * is set up in DeviceConnFactoryManager's slot printerId and opened through PrinterConnectHelper.
 * messageHandler handles numbered messages on the main looper for disconnecting, toasts and Wi-Fi
 * connections.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import app.ui.dialog.ConfirmDialog
import app.ui.base.BaseActivity
import app.state.flags.PrinterConnectStateLiveData
import app.servicecenter.stockcode.bluetooth.BluetoothDialog
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager
import app.printer.conn.PrinterConnectHelper
import app.servicecenter.stockcode.printer.BluetoothEnableCallback
import app.util.TextStyleUtils
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import android.location.LocationManager
import permission.fragment.PermissionRequester
import base.lifecycle.InfoResultObserver
import app.view.ToastHelper

class StockCodeConnectPrinterActivity : BaseActivity<StockCodeConnectPrinterDelegate>() {

    /**
     * Slot index into DeviceConnFactoryManager.deviceConnFactoryManagers for every connect, open
     * and disconnect here. This class never assigns it, so it stays 0. A state-144 broadcast whose
     * id differs from it is ignored.
     */
    private var printerId = 0
    /**
     * Read only by the "action_query_printer_state" branch of stateReceiver, together with
     * continuityCount and continuousPrinting.
     */
    private var queryState = 0
    private var continuityCount = 0
    private var continuousPrinting = false

    /**
     * Assigned when a Bluetooth or message-9 connection starts. The default branch of
     * messageHandler calls it null-safely, so its openPort is skipped until one of those has run.
     */
    private var printerConnectHelper: PrinterConnectHelper? = null
    /**
     * Set when the device dialog is shown. Both device sources add entries only while it is
     * visible.
     */
    private var bluetoothDialog: BluetoothDialog? = null
    /**
     * Every use is null-safe, so discovery and bonded-device listing do nothing while it is null.
     * onDestroy resets it to null.
     */
    var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * onActivityResult lists bonded devices when a result with this code comes back with
     * RESULT_OK.
     */
    val requestBluetoothCode = 2
    /**
     * Request code for the location settings screen. On return, permissions are requested again
     * whatever the result code was.
     */
    private val requestSettingsCode = 3

    /**
     * Adds a discovered device to the dialog only if it is not bonded, has a non-empty name and
     * the dialog is visible. Bonded devices reach the dialog through searchBondedDevices instead.
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device?.bondState != BluetoothDevice.BOND_BONDED) {
                    if (!TextStyleUtils.isEmptyOrNull(device!!.name)) {
                        if (bluetoothDialog?.isVisible == true) {
                            bluetoothDialog?.addDeviceIfAbsent(device)
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
            }
        }
    }

    /**
     * Runs on the main looper, so the toasts and connect calls happen on the UI thread. Message 7
     * disconnects slot printerId only if it exists and is connected. Messages 18 and 8 only show a
     * toast. Message 9 builds a Wi-Fi config from the bundle. Any other code connects to
     * testPrinterHost on port 9100.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                7 -> {
                    val disconnect = DeviceConnFactoryManager.deviceConnFactoryManagers
                    if (disconnect[printerId] != null && disconnect[printerId].isConnected) {
                        disconnect[printerId].disconnect(printerId)
                        ToastHelper.showToast(this@StockCodeConnectPrinterActivity, getString(R.string.str_disconnect_success))
                    }
                }
                18 -> ToastHelper.showToast(this@StockCodeConnectPrinterActivity, getString(R.string.str_cann_printer))
                8 -> ToastHelper.showToast(this@StockCodeConnectPrinterActivity, getString(R.string.str_choice_printer_command))
                9 -> {
                    val ip = msg.data.getString("Ip")
                    val port = msg.data.getString("Port")
                    val configWIFI = DeviceConnFactoryManager.ConnConfig()
                    configWIFI.connMethod = DeviceConnFactoryManager.CONN_METHOD.WIFI
                    configWIFI.ip = ip
                    configWIFI.id = printerId
                    // If "Port" is missing, the `!!` throws; if it is not numeric, parseInt throws
                    // NumberFormatException. Either way the exception is thrown inside
                    // handleMessage.
                    configWIFI.port = Integer.parseInt(port!!)
                    configWIFI.connect()
                    printerConnectHelper = PrinterConnectHelper.getInstance()
                    // openPort is passed to PrinterConnectHelper.execute instead of being called
                    // directly in the handler.
                    printerConnectHelper?.execute { DeviceConnFactoryManager.deviceConnFactoryManagers[printerId].openPort() }
                }
                else -> {
                    val testConfigWIFI = DeviceConnFactoryManager.ConnConfig()
                    testConfigWIFI.connMethod = DeviceConnFactoryManager.CONN_METHOD.WIFI
                    testConfigWIFI.ip = DeviceConnFactoryManager.testPrinterHost
                    testConfigWIFI.id = printerId
                    testConfigWIFI.port = 9100
                    testConfigWIFI.connect()
                    printerConnectHelper?.execute { DeviceConnFactoryManager.deviceConnFactoryManagers[printerId].openPort() }
                }
            }
        }
    }

    /**
     * Translates three kinds of broadcast into state. A USB detach posts message 7 to
     * messageHandler. A query-state broadcast drives the continuous-print counter. A connect-state
     * broadcast sets PrinterConnectStateLiveData.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.android.example.USB_PERMISSION" -> {
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    messageHandler.obtainMessage(7).sendToTarget()
                }
                "action_query_printer_state" -> if (queryState >= 0) {
                    // In continuous mode, each broadcast increments the count and shows it. For
                    // example, the third broadcast shows the label followed by " 3".
                    if (continuousPrinting) {
                        continuityCount++
                        ToastHelper.showToast(
                            this@StockCodeConnectPrinterActivity,
                            getString(R.string.str_continuityprinter).toString() + " " + continuityCount
                        )
                    }
                    // With queryState at 0, continuous mode ends after this broadcast's toast has
                    // been shown.
                    if (queryState == 0) continuousPrinting = false
                }
                "action_connect_state" -> {
                    // 288 sets 1 (connecting label, button disabled). 576 sets 3 (failure label).
                    // 144 sets 0 (default label), but only when the id matches printerId. 1152
                    // sets 2 (success label, then finish). Any other state, including the default
                    // -1, leaves the value unchanged.
                    val state = intent.getIntExtra("state", -1)
                    val id = intent.getIntExtra("id", -1)
                    if (state == 288) {
                        PrinterConnectStateLiveData.value = 1
                    } else if (state == 576) {
                        PrinterConnectStateLiveData.value = 3
                    } else if (state == 144) {
                        if (printerId == id) {
                            PrinterConnectStateLiveData.value = 0
                        }
                    } else if (state == 1152) {
                        PrinterConnectStateLiveData.value = 2
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Registers the same exported receiver twice, once for found devices and once for
     * discovery-finished events.
     */
    fun registerBluetoothReceiver() {
        var discoveryFilter = IntentFilter(BluetoothDevice.ACTION_FOUND) //  注册广播
        ContextCompat.registerReceiver(this, bluetoothReceiver, discoveryFilter, ContextCompat.RECEIVER_EXPORTED) //  注册广播接收者，接收消息
        discoveryFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        ContextCompat.registerReceiver(this, bluetoothReceiver, discoveryFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Always acts on slot 0, which equals printerId here. Keep-alive is disabled before the port
     * is closed and nulled. With no slot or no port, it does nothing.
     */
    private fun disconnectPrinter() {
        if (DeviceConnFactoryManager.deviceConnFactoryManagers[0] != null && DeviceConnFactoryManager.deviceConnFactoryManagers[0].connPort != null) {
            DeviceConnFactoryManager.deviceConnFactoryManagers[0].keepAlive.enable = false
            DeviceConnFactoryManager.deviceConnFactoryManagers[0].connPort.close()
            DeviceConnFactoryManager.deviceConnFactoryManagers[0].connPort = null
        }
    }

    /**
     * Handles only values 0 to 3 and ignores any other value. Value 2 calls finish(), so a
     * successful connection closes this screen.
     */
    private fun observeConnectState(state: Int) {
        val binding = delegate.viewBinding
        if (state == 0) {
            binding.tvConnectPrinter.text = delegate.getString(R.string.service_center_stock_code_connect_label_printer)
            binding.tvConnectPrinter.isEnabled = true
        }
        if (state == 1) {
            binding.tvConnectPrinter.text = delegate.getString(R.string.str_connecting)
            binding.tvConnectPrinter.isEnabled = false
        }
        if (state == 2) {
            binding.tvConnectPrinter.text = delegate.getString(R.string.str_conn_successful)
            binding.tvConnectPrinter.isEnabled = true
            finish()
        }
        if (state == 3) {
            binding.tvConnectPrinter.text = delegate.getString(R.string.str_conn_fail)
            binding.tvConnectPrinter.isEnabled = true
        }
    }

    private fun onConnectClick(v: View) {
        // When location is off, the flow stops at a dialog. Confirming it opens location settings,
        // and onActivityResult then requests permissions again. The device dialog appears only on
        // a later click.
        if (!isLocationEnabled()) {
            //提示打开定位权限
            val dialog: ConfirmDialog = ConfirmDialog.show(this@StockCodeConnectPrinterActivity)
            dialog.title = getString(R.string.common_tips)
            dialog.message = getString(R.string.service_center_stock_code_printer_bluetooth_location_tips)
            dialog.cancelText = getString(R.string.common_cancel)
            dialog.confirmText = getString(R.string.common_confirm)
            dialog.listener = object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(dialog: DialogFragment) {
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestSettingsCode)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }
            }
            return
        }
        PermissionRequester(this).requestPermissions(
            "蓝牙相关权限", permissions,
            object : PermissionRequester.PermissionCallback {
                override fun onGranted() {
                    val dialog = BluetoothDialog()
                    dialog.show(supportFragmentManager, "BluetoothDialog")
                    bluetoothDialog = dialog
                    // Closes any open slot-0 port first, then configures a Bluetooth connection by
                    // the device's address. The port is opened through the helper and the dialog
                    // is dismissed.
                    bluetoothDialog?.onDeviceSelected = { device: BluetoothDevice ->
                        disconnectPrinter()
                        val address = device.address
                        val configBL = DeviceConnFactoryManager.ConnConfig()
                        configBL.id = printerId
                        configBL.connMethod = DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH
                        configBL.bluetoothAddress = address
                        configBL.connect()
                        printerConnectHelper = PrinterConnectHelper.getInstance()
                        printerConnectHelper!!.execute { DeviceConnFactoryManager.deviceConnFactoryManagers[printerId].openPort() }
                        bluetoothDialog?.dismiss()
                    }
                    // Any discovery already running is cancelled before a new scan starts for the
                    // dialog just shown.
                    if (bluetoothAdapter?.isDiscovering == true) {
                        bluetoothAdapter?.cancelDiscovery()
                    }
                    bluetoothAdapter?.startDiscovery()
                }

                override fun onDenied() {
                    ToastHelper.showToast(
                        this@StockCodeConnectPrinterActivity,
                        getString(R.string.service_center_stock_code_auth_error)
                    )
                }
            })
    }

    /**
     * After the user agrees, checks that WeChat is installed and that its supported API level is
     * at least 671090490. If either check fails, it shows the matching toast and stops. Otherwise
     * it sends the customer-service chat request.
     */
    private  fun onBuyClick(activity: StockCodeConnectPrinterActivity, view: View) {
        val dialog = ConfirmDialog.show(activity)
        dialog.message = activity.getString(R.string.app_wx_open_buy_tip)
        dialog.cancelText = activity.getString(R.string.app_wx_refuse)
        dialog.confirmText = activity.getString(R.string.app_wx_agree)
        dialog.listener = object : ConfirmDialog.ConfirmCallback {
            override fun onConfirm(dialog: DialogFragment) {
                dialog.dismiss()
                val wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                if (!wxapi.isWXAppInstalled) {
                    ToastHelper.showToastRes(activity, R.string.app_wx_not_available)
                    return
                }
                val version = wxapi.wxAppSupportAPI
                if (version < 671090490) {
                    ToastHelper.showToastRes(activity, R.string.app_wx_low_version)
                    return
                }
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                wxapi.sendReq(req)
            }

            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }
        }
    }

    override fun onReady() {
        super.onReady()

        //连接打印机
        delegate.setClickListeners({ v -> onConnectClick(v) }, R.id.tvConnectPrinter)
        //购买打印机
        delegate.setClickListeners({v->onBuyClick(this,v)},R.id.tvBuyPrinter)
        // InfoResultObserver feeds each connection-state value into observeConnectState while this
        // activity's lifecycle is active.
        PrinterConnectStateLiveData.observe(this, InfoResultObserver(this) {
            observeConnectState(it)
        })
        // Permissions are requested right away only when location is already on. Otherwise the
        // request waits until the connect click has gone through location settings.
        if (isLocationEnabled()) {
            PermissionRequester(this).requestPermissions(
                "蓝牙相关",
                permissions,
                BluetoothEnableCallback(this)
            )
        }
    }

    /**
     * Called when the Bluetooth request returns OK. Adds bonded devices that have non-empty names,
     * but only while the dialog is visible. With a null adapter or no bonded devices, it adds
     * nothing.
     */
    @SuppressLint("MissingPermission")
    fun searchBondedDevices() {
        val bondedDevices = bluetoothAdapter?.bondedDevices
        if ((bondedDevices?.size ?: 0) > 0) {
            for (device in bondedDevices!!) {
                if (!TextStyleUtils.isEmptyOrNull(device.name)) {
                    if (bluetoothDialog?.isVisible == true) {
                        bluetoothDialog?.addDeviceIfAbsent(device)
                    }
                }
            }
        }
    }

    /**
     * The getter builds a new array on every read. Android 12 (S) and later adds BLUETOOTH_SCAN
     * and BLUETOOTH_CONNECT. Android 6 to 11 asks for location plus BLUETOOTH. Earlier versions
     * ask only for BLUETOOTH.
     */
    private  val permissions:Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH
                )
            }
            else -> {
                arrayOf(Manifest.permission.BLUETOOTH)
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestBluetoothCode) {
                searchBondedDevices()
            }
        }
        // Checked outside the RESULT_OK test because the settings screen reports no result for
        // this request. Location is not rechecked here.
        if (requestCode == requestSettingsCode) {
            PermissionRequester(this).requestPermissions(
                "蓝牙相关",
                permissions,
                BluetoothEnableCallback(this)
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        try {
            // foundDevices is reached through the class rather than the dialog instance, so it is
            // cleared here for the next screen.
            BluetoothDialog.foundDevices.clear()
            if (bluetoothAdapter != null) {
                bluetoothAdapter?.cancelDiscovery()
            }
            bluetoothAdapter = null

            unregisterReceiver(bluetoothReceiver)
            unregisterReceiver(stateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The USB permission and attach actions reach only empty branches in stateReceiver. The
        // detach action and the two custom actions reach its branches that do act.
        val filter = IntentFilter("com.android.example.USB_PERMISSION")
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction("action_query_printer_state")
        filter.addAction("action_connect_state")
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        // Registered once per screen (onStart runs again after each return to it); custom actions
        // need an export flag from Android 14 on.
        if (!stateReceiverRegistered) {
            ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            stateReceiverRegistered = true
        }
    }

    /**
     * Initialised when the object is constructed, so it is already false before the first onStart
     * even though it is declared below it.
     */
    private var stateReceiverRegistered = false

    /**
     * Checked before each permission request from onReady and from the connect button.
     */
    private fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    override fun getDelegateClass() = StockCodeConnectPrinterDelegate::class.java
}
