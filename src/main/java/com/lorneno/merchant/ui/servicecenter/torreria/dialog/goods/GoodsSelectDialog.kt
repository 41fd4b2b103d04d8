/*
 * A bottom-anchored goods picker dialog that hosts an IntentionGoodsListFragment as a child, built
 * on a GoodsSelectDelegate view binding. Construction arguments travel in the Bundle and are read
 * back lazily. initView wires the close, confirm and search controls and forces the child list to
 * exist. Search actions push the current keyword into the child's filter fields and reload it
 * through its pageWrapper. On confirm, the goods picked in the list plus the goods passed in are
 * handed to selectListener, and then the dialog dismisses itself.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseDialogFragment
import app.ui.goodsselect.GoodsSearchWatcher
import app.ui.goodsselect.GoodsSelectDelegate
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.list.IntentionGoodsListFragment

/**
 * The empty constructor is the one the fragment system uses; all state it needs must already sit
 * in the arguments.
 */
class GoodsSelectDialog() : BaseDialogFragment<GoodsSelectDelegate>() {
    /**
     * The values go into the arguments, so the system can re-create the dialog through the empty
     * constructor.
     */
    constructor(
        merchantId: String?,
        type: CategoryTypeEnum,
        billingType: BillingTypeEnum,
        checkedGoods: ArrayList<IntentionGoods>?
    ) : this() {
        arguments = Bundle().apply {
            putString("merchantId", merchantId)
            putSerializable("categoryType", type)
            putSerializable("billingType", billingType)
            // A null checkedGoods becomes an empty list, so the non-null assertion in the lazy
            // checkedGoods holds for dialogs built here.
            putParcelableArrayList("checkedGoods", ArrayList(checkedGoods.orEmpty()))
        }
    }

    val categoryType by lazy { requireArguments().getSerializable("categoryType") as CategoryTypeEnum }
    private val billingType by lazy { requireArguments().getSerializable("billingType") as BillingTypeEnum }
    private val checkedGoods by lazy { requireArguments().getParcelableArrayList<IntentionGoods>("checkedGoods")!! }
    /**
     * Read only in refreshGoodsList; this class never assigns it, so the child searches with
     * whatever value is held when a search is triggered.
     */
    var keyword: String? = null
    /**
     * Receives the merged selection on confirm; when it is null, confirming only dismisses.
     */
    var selectListener: ((goods: List<IntentionGoods>) -> Unit)? = null

    companion object {
        fun show(
            activity: FragmentActivity,
            merchantId: String?,
            type: CategoryTypeEnum,
            billingTypeEnum: BillingTypeEnum,
            checkedGoods: ArrayList<IntentionGoods>?
        ) =
            GoodsSelectDialog(merchantId, type, billingTypeEnum, checkedGoods).apply {
                show(activity.supportFragmentManager, "GoodsSelectDialog")
            }
    }

    override fun initView() {
        super.initView()
        // Full width, 95% of the height, anchored to the bottom edge.
        setLayout(1F, 0.95F, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        delegate?.setClickListeners({ onCloseClick(it) }, R.id.ivClose)
        // Only the car, parts and equipment categories get a specific title; every other category
        // uses the generic choose-goods text.
        delegate?.titleView?.text = when (categoryType) {
            CategoryTypeEnum.CAR -> delegate.getString(R.string.online_quotation_select_car)
            CategoryTypeEnum.PARTS -> delegate.getString(R.string.online_quotation_select_parts)
            CategoryTypeEnum.EQUIPMENT -> delegate.getString(R.string.online_quotation_select_equipment)
            else -> delegate.getString(R.string.online_order_choose_goods)
        }
        delegate.setClickListeners({ onConfirmClick(it) }, R.id.tvConfirm)

        delegate.searchInput?.run {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
            addTextChangedListener(GoodsSearchWatcher(this@GoodsSelectDialog))
            setOnEditorActionListener { v, actionId, _ -> onSearchEditorAction(v, actionId) }
        }
        delegate.setClickListeners({ onClearSearchClick() }, R.id.vClearSearch)
        delegate.setClickListeners({ onSearchClick(it) }, R.id.tvSearch)

        // Touching the lazy property here creates and attaches the list fragment, which starts its
        // first load, as soon as the dialog view is set up.
        goodsListFragment
    }

    val goodsListFragment by lazy {
        (childFragmentManager.findFragmentByTag("GoodsListFragment") as? IntentionGoodsListFragment)?.let { return@lazy it }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = IntentionGoodsListFragment()
        fragment.arguments = Bundle().also {
            it.putString("merchantId", requireArguments().getString("merchantId"))
            it.putSerializable("categoryTypeEnum", categoryType)
            it.putSerializable("billingTypeEnum", this@GoodsSelectDialog.billingType)
            // The key names here must match the ones IntentionGoodsListFragment reads, which
            // differ from this dialog's own keys.
            it.putSerializable("checkedGoods", this@GoodsSelectDialog.checkedGoods)
        }
        transaction.add(R.id.frameLayout, fragment, "GoodsListFragment")
        // commitNow attaches the fragment synchronously, so callers of this property can use it as
        // soon as it returns.
        transaction.commitNow()
        fragment
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The list's picked goods come first, followed by the goods passed in at construction.
        val goods = ArrayList<IntentionGoods>()
        goods.addAll(goodsListFragment.getSelectedGoods())
        goods.addAll(checkedGoods)
        selectListener?.invoke(goods)
        dismiss()
    }

    /**
     * 商品搜索框焦点变化时，如果搜索内容，显示清空按钮
     */
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        // The clear button shows only for non-blank text; for example, "  " trims to empty and
        // hides it.
        val hasContent = (v as? TextView)?.text?.toString().orEmpty().trim().isNotEmpty()
        delegate.clearSearchView?.isVisible = hasContent
    }

    /**
     * 搜索输入法点击“搜索”按钮时
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int): Boolean {
        // Consuming only the IME search action leaves every other editor action to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            refreshGoodsList()
            return true
        }
        return false
    }

    /**
     * 点击搜索框清空按钮
     */
    private fun onClearSearchClick() {
        // Setting the text to null empties the field before the reload.
        delegate.searchInput?.setText(null)
        refreshGoodsList()
    }

    /**
     * 点击搜索按钮时-搜索商品
     */
    private fun onSearchClick(view: View) {
        refreshGoodsList()
    }

    /**
     * 刷新商品列表
     */
    fun refreshGoodsList() {
        // Every filter except category and keyword is reset to null, so a search never carries
        // over brand, sort or other filters.
        goodsListFragment.run {
            categoryType = this@GoodsSelectDialog.categoryType
            searchKeyword = keyword
            goodsCode = null
            brand = null
            model = null
            specification = null
            status = null
            supplier = null
            priceSort = null
            viewDelegate.showLoading()
            // Uses the same loading indicator and true flag as the fragment's own first load.
            pageWrapper.loadNext(true)
        }
    }

    override fun getBindingClass() = GoodsSelectDelegate::class.java

}
