/*
 * Backs the Bluetooth device selection dialog. onInitialize looks up the list view. The device
 * adapter is created on first access, and at that point it attaches a vertical layout manager,
 * itself and thin dividers to that list.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.dialog

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.servicecenter.stockcode.bluetooth.BluetoothDeviceAdapter

class BluetoothDelegate : BaseSimplePage(){
    var recyclerView: RecyclerView? = null

    override fun onInitialize() {
        val ivClose = findView<ImageView>(R.id.ivClose)
        recyclerView = findView<RecyclerView>(R.id.rv)

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_blue_tooth_select
    }

    /**
     * Read this only after onInitialize has run. Before then recyclerView is still null and the !!
     * calls throw.
     */
    val bluetoothAdapter: BluetoothDeviceAdapter by lazy {
        val adapter = BluetoothDeviceAdapter(context)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.adapter = adapter
        // hideLastDivider leaves no line under the final row.
        RecyclerViewDivider
            .with(context)
            .size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(context, R.color.c_e9e9e9))
            .hideLastDivider()
            .build()
            .addTo(recyclerView!!)
        adapter
    }
}
