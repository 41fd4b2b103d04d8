package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.databinding.VehicleListFragmentBinding
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehicleAdapter

/**
 * Hosts the vehicle list shown in the add dialog; binding and adapter follow the same
 * cached-binding pattern as the main page.
 */
class VehicleListDelegate : BaseSimplePage() {
    /**
     * Reflective bind on the root's first child; the cached binding wins when the base page
     * already made one.
     */
    val viewBinding: VehicleListFragmentBinding by lazy {
        var binding = cachedBinding as VehicleListFragmentBinding?
        if (binding == null) {
            binding = VehicleListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getRootLayout().getChildAt(0)) as VehicleListFragmentBinding
            cachedBinding = binding
        }
        binding
    }
    /**
     * Lazy so layout manager, adapter and divider are attached once, the first time data arrives.
     */
    val vehicleListAdapter by lazy {
        VehicleAdapter(getPageContext()).also { it ->
            viewBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(getPageContext())
                adapter = it
                RecyclerViewDivider.c.a(
                    getPageContext()
                ).apply {
                    e(getPageResources().getDimensionPixelSize(R.dimen.dp_0_5))
                    b(ContextCompat.getColor(getPageContext(), R.color.c_e9e9e9))
                    c()
                }.a().d(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.vehicle_list_fragment
}
