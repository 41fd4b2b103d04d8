/*
 * Drives a vehicle list fragment: it binds the fragment layout once and caches the binding in
 * pendingData. It also lazily creates a VehicleAdapter, which it sets on the RecyclerView with a
 * linear layout and thin dividers between rows.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.VehicleListFragmentBinding
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehicleAdapter

class VehicleListDelegate : BaseSimplePage() {
    val viewBinding: VehicleListFragmentBinding by lazy {
        // A stored binding is reused; otherwise bind(View) is called by reflection on the first
        // child of contentView and the result is kept.
        var binding = pendingData as VehicleListFragmentBinding?
        if (binding == null) {
            binding = VehicleListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as VehicleListFragmentBinding
            pendingData = binding
        }
        binding
    }
    val vehicleListAdapter by lazy {
        VehicleAdapter(context).also { it ->
            viewBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
                RecyclerViewDivider.with(
                    context
                ).apply {
                    size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
                    color(ContextCompat.getColor(context, R.color.c_e9e9e9))
                    // No divider is drawn after the final row.
                    hideLastDivider()
                }.build().addTo(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.vehicle_list_fragment
}
