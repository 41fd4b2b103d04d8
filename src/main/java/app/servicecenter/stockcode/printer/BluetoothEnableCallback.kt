/*
 * Runs once the Bluetooth permission is granted. It registers the activity's receiver and looks up
 * the default adapter. It then warns that Bluetooth is missing, asks the system to turn Bluetooth
 * on, or lists paired devices straight away. A denial does nothing.
 */
package app.servicecenter.stockcode.printer

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.StockCodeConnectPrinterActivity
import permission.fragment.PermissionRequester
import app.view.ToastHelper

class BluetoothEnableCallback(private val activity: StockCodeConnectPrinterActivity) : PermissionRequester.PermissionCallback {
    override fun onGranted() {
        activity.registerBluetoothReceiver()
        activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (activity.bluetoothAdapter == null) {
            //提示不支持蓝牙
            ToastHelper.showToast(activity, "Bluetooth is not supported by the device")
        } else {
            //检查蓝牙开关状态
            if (!activity.bluetoothAdapter!!.isEnabled) {
                // The outcome of this request comes back to the activity under
                // requestBluetoothCode.
                activity.startActivityForResult(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        activity.requestBluetoothCode
                )
            } else {
                activity.searchBondedDevices()
            }
        }
    }

    override fun onDenied() {
    }

}
