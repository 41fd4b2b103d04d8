/*
 * Holds the equipment list screen's views: the layout, a title with a bottom line, a binding
 * created once, an adapter with dividers and a click listener, and a custom empty-state page.
 * EquipmentListActivity drives loading, and this delegate supplies the adapter and refresh layout.
 * createPresenter returns an EmptyViewProvider, so the empty state shows the add-device layout
 * instead of a stock page.
 */
package com.lorneno.merchant.ui.user.equipment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import app.ui.binding2.EquipmentListBinding
import equipment.list.EquipmentListAdapter

class EquipmentListDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int {
        return R.layout.equipment_list_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        showBottomLine()
        titleView.setText(R.string.user_device)
    }

    val viewBinding: EquipmentListBinding by lazy {
        // Binds the inflated layout once and keeps the binding on the delegate
        var cached = pendingData as EquipmentListBinding?
        if (cached == null) {
            // The binding class's static bind method is called reflectively on the first child of
            // contentView; the result is stored in pendingData, which is checked first so an
            // existing binding is reused.
            cached = EquipmentListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as EquipmentListBinding
            pendingData = cached
        }
        cached
    }

    /**
     * First access sets a vertical layout and adds a dp_0_5 divider in c_e9e9e9, inset by dp_15 at
     * both ends, with none after the last row. It then attaches the adapter and a
     * DeviceItemListener, which uses this delegate and the adapter to resolve the tapped row.
     */
    val equipmentListAdapter by lazy {
        viewBinding.equipmentList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        RecyclerViewDivider.with(getActivity<Activity>())
            .size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(context, R.color.c_e9e9e9))
            .inset(
                resources2.getDimensionPixelSize(R.dimen.dp_15),
                resources2.getDimensionPixelSize(R.dimen.dp_15)
            )
            .hideLastDivider()
            .build()
            .addTo(viewBinding.equipmentList)
        EquipmentListAdapter(getActivity<Activity>()).apply {
            viewBinding.equipmentList.adapter = this
            viewBinding.equipmentList.addOnItemTouchListener(
                DeviceItemListener(this@EquipmentListDelegate, this)
            )
        }
    }

    /**
     * The presenter and the state holder are the same object, because this method only calls
     * createStateHolder.
     */
    override fun createPresenter(view: View): EmptyStatePage {
        return createStateHolder(view)
    }

    /**
     * Each call builds a new EmptyViewProvider on the root view and overwrites stateHolder with
     * it; it reads viewBinding, so the binding is created here if it does not exist yet.
     */
    override fun createStateHolder(view: View): EmptyStatePage {
        // Kept as the page's state holder, which shows the empty view of an empty first page.
        return EmptyViewProvider(this, viewBinding.rootView, getActivity<Activity>()).also { stateHolder = it }
    }
}
