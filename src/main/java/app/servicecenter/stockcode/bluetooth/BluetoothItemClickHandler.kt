/*
 * Passes the device at the tapped row of the dialog's list to its onDeviceSelected callback, if
 * one is set.
 */
package app.servicecenter.stockcode.bluetooth

import android.view.View
import app.recycler.EmptyTouchDispatcher

class BluetoothItemClickHandler(private val dialog: BluetoothDialog) : EmptyTouchDispatcher() {
    override fun onChildClick(v: View?, position: Int) {
        dialog.onDeviceSelected?.invoke(dialog.viewDelegate.bluetoothAdapter.getItem(position))
    }
}
