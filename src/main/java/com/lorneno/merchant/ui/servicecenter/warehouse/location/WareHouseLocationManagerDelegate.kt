/*
 * Hosts the warehouse location list page and wires its RecyclerView, empty state and edit actions
 * together. The binding is resolved lazily and shared by the adapter setup and the state holder,
 * which both attach to views inside it. Edit clicks on list rows and the empty page's add button
 * both end in locationAction, so one callback handles both paths.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.location

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import app.ui.binding2.LocationListBinding
import app.ui.loading.EmptyStatePage
import app.recycler.EmptyTouchDispatcher

import app.warehouse.location.WarehouseLocationAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.ui.user.address.SwipeItemLayout

class WareHouseLocationManagerDelegate : BaseTitlePage() {
    val viewBinding: LocationListBinding by lazy {
        // bind the inflated layout once and keep the binding on the page
        var binding = pendingData as LocationListBinding?
        if (binding == null) {
            // bind is static, so it is invoked with a null receiver on the first child of
            // contentView.
            binding = LocationListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as LocationListBinding
            // Any binding already in pendingData is reused; otherwise the new one is stored there.
            pendingData = binding
        }
        binding
    }

    /**
     * The first read of this property configures the RecyclerView and forces viewBinding.
     */
    val wareHouseLocationAdapter by lazy {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // divider decoration sized by R.dimen.dp_10
        val dividerBuilder = RecyclerViewDivider.with(context)
        dividerBuilder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        dividerBuilder.hideLastDivider()
        // The divider is drawn as empty space, and none follows the last item.
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.recyclerView)
        val adapter = WarehouseLocationAdapter(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(context))
        viewBinding.recyclerView.addOnItemTouchListener(object : EmptyTouchDispatcher(){
            override fun onChildClick(view: View, position: Int) {
                // Only the clEdit child is handled; clicks on other children of a row are ignored.
                when (view.id) {
                    R.id.clEdit -> {
                        locationAction?.invoke(adapter.getItem(position))
                    }
                }
            }
        })
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.warehouse_location_manager_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_warehouse_location_manager)
    }

    override fun createPresenter(view: View): EmptyStatePage {
        // The presenter is the state holder itself, so loading, error and empty views share one
        // view replacer on the same rootView.
        return createStateHolder(view)
    }

    override fun createStateHolder(view: View): EmptyStatePage {
        // Also assigns stateHolder, so later state changes go through this instance.
        return EmptyViewHolder(this, viewBinding.rootView, getActivity()).also { stateHolder = it }
    }


    /**
     * Null by default, and both callers invoke it with ?., so clicks do nothing until a caller
     * sets it.
     */
    var locationAction: ((WarehouseLocation?) -> Unit)? = null
}
