/*
 * Dialog that lists the Bluetooth devices found by a scan. The companion list foundDevices
 * outlives each dialog: onDestroy saves the adapter's rows into it and initView refills the
 * adapter from it, so reopening shows the last results. A tap on a row reaches onDeviceSelected
 * through BluetoothItemClickHandler.
 */
package app.servicecenter.stockcode.bluetooth

import android.bluetooth.BluetoothDevice
import android.view.Gravity
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.dialog.BluetoothDelegate
import app.ui.base.BaseDialogFragment

class BluetoothDialog : BaseDialogFragment<BluetoothDelegate>() {
    override fun getDelegateClass(): Class<BluetoothDelegate> {
        return BluetoothDelegate::class.java
    }

    override fun initView() {
        super.initView()
        setLayout(1f, 0.8f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        viewDelegate?.apply {
            setClickListeners({ dismissDialog(false, false) }, R.id.ivClose)
        }
        //填充已保存的数据
        if (foundDevices.isNotEmpty()) {
            foundDevices.forEach { viewDelegate.bluetoothAdapter.add(it) }
            viewDelegate.bluetoothAdapter.notifyDataSetChanged()
        }
        viewDelegate.bluetoothAdapter
        viewDelegate.recyclerView!!.addOnItemTouchListener(BluetoothItemClickHandler(this))
    }

    /**
     * The first device reported after a reopen wipes the restored rows, because foundDevices is
     * still non-empty at that point; later calls skip that step. A device whose address is already
     * listed is not added again. If items is null, the check finds nothing and the device is
     * added.
     */
    fun addDeviceIfAbsent(device: BluetoothDevice) {
        if (foundDevices.isNotEmpty()) {
            foundDevices.clear()
            viewDelegate.bluetoothAdapter.clear()
            viewDelegate.bluetoothAdapter.notifyDataSetChanged()
        }
        val exists = !viewDelegate.bluetoothAdapter.items?.filter { it.address == device.address }.isNullOrEmpty()
        if (!exists) {
            viewDelegate.bluetoothAdapter.add(device)
            viewDelegate.bluetoothAdapter.notifyDataSetChanged()
        }
    }

    var onDeviceSelected: ((BluetoothDevice) -> Unit)? = null

    override fun onDestroy() {
        viewDelegate.bluetoothAdapter.items?.let { val copy = ArrayList(it); foundDevices.clear(); foundDevices.addAll(copy) }
        super.onDestroy()
    }

    companion object {
        val foundDevices = ArrayList<BluetoothDevice>()
        val NONE: BluetoothDialog? = null
    }
}
