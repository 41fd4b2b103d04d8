/*
 * Page for the dialog_goods_select_code_stock layout. onInitialize looks up the clear-search icon,
 * search field and category radio group and stores them in lateinit fields.
 */
package ui.servicecenter.stockcode.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage

class SelectCodeStockDialog : BaseSimplePage() {

    /*****搜索*****/
    lateinit var clearSearchView: ImageView
    /**
     * These lateinit fields are set only in onInitialize, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchEdit: EditText
    lateinit var categoryGroup: RadioGroup
    override fun onInitialize() {
        val tvConfirm = findView<TextView>(R.id.tvConfirm)
        val tv_title= findView<TextView>(R.id.tv_title)
        val ivClose= findView<ImageView>(R.id.ivClose)
        clearSearchView= findView(R.id.vClearSearch)
        searchEdit= findView(R.id.etSearch)
        categoryGroup= findView(R.id.rgCategoryType)

    }

    override fun getLayoutId(): Int = R.layout.dialog_goods_select_code_stock



}
