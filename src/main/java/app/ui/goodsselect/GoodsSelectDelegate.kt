/*
 * Inflates the goods-select dialog layout through BaseSimplePage and exposes the title, clear
 * button and search field as public nullable properties for other code to read.
 */
package app.ui.goodsselect

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

/**
 * Goods selection page. The views are only looked up here; no listeners are attached.
 */
class GoodsSelectDelegate : BaseSimplePage() {
    var titleView: TextView? = null
    var clearSearchView: ImageView? = null
    var searchInput: EditText? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_goods_select
    }

    /**
     * The fields stay null until this runs.
     */
    override fun onInitialize() {
        val confirmView = findView<TextView>(R.id.tvConfirm)
        // findView's type argument is inferred from each property's declared type, so these
        // assignments need no explicit cast.
        titleView = findView(R.id.tv_title)
        val closeView = findView<ImageView>(R.id.ivClose)
        clearSearchView = findView(R.id.vClearSearch)
        searchInput = findView(R.id.etSearch)
    }
}
