/*
 * Drives a parts list fragment: the binding for the fragment layout is resolved once and cached in
 * pendingData. A VehiclePartsAdapter is created on first access and set on the RecyclerView with a
 * vertical linear layout and thin dividers.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.VehiclePartsListFragmentBinding
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehiclePartsAdapter

class VehiclePartsListDelegate : BaseSimplePage() {
    val viewBinding: VehiclePartsListFragmentBinding by lazy {
        // A stored binding is used first; failing that, the binding class's static bind(View) is
        // invoked by reflection on contentView's first child, and the result is saved.
        var binding = pendingData as VehiclePartsListFragmentBinding?
        if (binding == null) {
            binding = VehiclePartsListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as VehiclePartsListFragmentBinding
            pendingData = binding
        }
        binding
    }
    val vehiclePartsListAdapter by lazy {
        VehiclePartsAdapter(context).also { it ->
            viewBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
                RecyclerViewDivider.with(
                    context
                ).apply {
                    // The lines are 0.5dp in colour c_e9e9e9, with none below the last row.
                    size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
                    color(ContextCompat.getColor(context, R.color.c_e9e9e9))
                    hideLastDivider()
                }.build().addTo(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.vehicle_parts_list_fragment
}
