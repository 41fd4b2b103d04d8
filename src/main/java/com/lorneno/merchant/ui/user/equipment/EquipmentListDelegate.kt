package com.lorneno.merchant.ui.user.equipment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import com.lorneno.merchant.databinding.EquipmentListActivityBinding
import equipment.list.EquipmentListAdapter
import app.view.AbstractViewHolder

class EquipmentListDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int {
        return R.layout.equipment_list_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        showBottomLine()
        titleView.setText(R.string.user_device)
    }

    /**
     * Reuses a binding already stored on the page; otherwise binds the first child of the content
     * view, so the layout root must be that child.
     */
    val viewBinding: EquipmentListActivityBinding by lazy {
        // Binds the inflated layout once and keeps the binding on the delegate
        var cached = binding as EquipmentListActivityBinding?
        if (cached == null) {
            cached = EquipmentListActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as EquipmentListActivityBinding
            binding = cached
        }
        cached
    }

    val equipmentListAdapter by lazy {
        viewBinding.rvEquipmentList.layoutManager = LinearLayoutManager(activity)
        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(activity, R.color.c_e9e9e9))
            .inset(
                resources.getDimensionPixelSize(R.dimen.dp_15),
                resources.getDimensionPixelSize(R.dimen.dp_15)
            )
            .hideLastDivider()
            .build()
            .addTo(viewBinding.rvEquipmentList)
        EquipmentListAdapter(activity).apply {
            viewBinding.rvEquipmentList.adapter = this
            // Row taps go to the detail screen, which needs the adapter to look up the tapped
            // item.
            viewBinding.rvEquipmentList.addOnItemTouchListener(
                DeviceItemListener(this@EquipmentListDelegate, this)
            )
        }
    }

    /**
     * Both the presenter and the state holder are new EmptyViewProvider instances over rootLayout,
     * so the empty state offers an add-device button.
     */
    override fun createPresenter(view: View): AbstractViewHolder {
        return EmptyViewProvider(this, viewBinding.rootLayout, activity)
    }

    override fun createStateHolder(view: View): EmptyStatePage {
        return EmptyViewProvider(this, viewBinding.rootLayout, activity)
    }
}
