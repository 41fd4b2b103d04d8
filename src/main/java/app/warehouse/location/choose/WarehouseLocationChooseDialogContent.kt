/*
 * Sets up the content page of the warehouse location chooser. It finds the back, title and tips
 * views and the list, lays the list out as a three-column grid with dp_10 spacing between cells,
 * and attaches a new WarehouseLocationChooseAdapter. All the view fields and adapter7 stay null
 * until onInitialize runs, so callers must wait for it before using them.
 */
package app.warehouse.location.choose

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseSimplePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R

class WarehouseLocationChooseDialogContent : BaseSimplePage() {
    var titleView: TextView? = null
    var tipsView: TextView? = null
    var backView: ImageView? = null

    var recyclerView: RecyclerView? = null
    var adapter7: WarehouseLocationChooseAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_warehouse_location_choose
    }

    override fun onInitialize() {
        backView = findView(R.id.ivBack)
        findView<ImageView>(R.id.ivClose)
        titleView = findView(R.id.tvTitle)
        tipsView = findView(R.id.tvTips)
        recyclerView = findView(R.id.rv)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val builder = RecyclerViewDivider.with(context)
        // The gap is dp_10 read through resources2; hideLastDivider drops the trailing gap and
        // asSpace keeps it as blank space.
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        builder.hideLastDivider()
        builder.asSpace()
        val divider = builder.build()
        // The layout must contain R.id.rv, since the !! throws here if the lookup returned null.
        divider.addTo(recyclerView!!)
        adapter7 = WarehouseLocationChooseAdapter(context)

        recyclerView?.adapter = adapter7
    }
}
