/*
 * Lists Bluetooth devices by name and address, with a left icon picked from each device's major
 * class. The llDetail row is registered for clicks, which BluetoothItemClickHandler turns into a
 * device choice.
 */
package app.servicecenter.stockcode.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.lorneno.merchant.R
import app.ui.binding2.AddressBinding
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class BluetoothDeviceAdapter(context: Context) : ItemAdapter<BluetoothDevice>(context, R.layout.blue_tooth_item) {
    override fun getBinderClass(viewType: Int): Class<AddressBinding>? {
        return AddressBinding::class.java

    }

    /**
     * Reading a device's name and class can need the Bluetooth connect permission on newer
     * Android, and the lint check is silenced here, so callers must hold that permission before
     * binding.
     */
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.boundData as AddressBinding).apply {
            tvName.text = item.name
            tvAddress.text = item.address
            // Only the left icon is set, and the zeros leave the other sides empty. For example,
            // an IMAGING-class printer gets ic_printer and a headset gets the generic icon.
            tvName.setCompoundDrawablesWithIntrinsicBounds(
                    when (item.bluetoothClass.majorDeviceClass) {
                        BluetoothClass.Device.Major.PHONE -> {
                            R.drawable.ic_phone
                        }
                        BluetoothClass.Device.Major.IMAGING -> {
                            R.drawable.ic_printer
                        }
                        else -> {
                            R.drawable.ic_lanya
                        }
                    }, 0, 0, 0
            )
            holder.addClickId(R.id.llDetail)
        }
    }


}
