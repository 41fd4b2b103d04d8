/*
 * Shows a bottom dialog for picking goods in three categories. Picks are kept per category in
 * checkedGoodsMap, which is seeded from the constructor list. A child list fragment shows one
 * category at a time and reloads on a search or a tab change. Before each tab switch, and on
 * confirm, saveCheckedGoods merges the visible rows with a positive number into that category's
 * stored list. Confirm then passes the equipment, car and parts lists, in that order, to
 * confirmListener.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.ui.servicecenter.stockcode.dialog.list.StockCodeGoodsListFragment
import ui.servicecenter.stockcode.dialog.SelectCodeStockDialog

class StockCodeGoodsSelectDialog(list:ArrayList<IntentionGoods>? = null) : BaseDialogFragment<SelectCodeStockDialog>() {

    var keyword: String? = null
    var categoryType: CategoryTypeEnum = CategoryTypeEnum.EQUIPMENT
    var confirmListener: ((List<IntentionGoods>) -> Unit)? = null
    /**
     * Keys are inserted as equipment, car, parts, which fixes the order of the confirmed list.
     * After init every key maps to a list, so getValue in saveCheckedGoods finds one.
     */
    var checkedGoodsMap : LinkedHashMap<String, ArrayList<IntentionGoods>> = LinkedHashMap()

    init {
        val equipList: ArrayList<IntentionGoods> = arrayListOf()
        val carList: ArrayList<IntentionGoods> = arrayListOf()
        val partList: ArrayList<IntentionGoods> = arrayListOf()
        // A null list leaves all three lists empty. Goods whose category id matches none of the
        // three are dropped.
        list?.apply {
            forEach {
                when (it.goodsCategoryId) {
                    CategoryTypeEnum.EQUIPMENT.id -> {
                        equipList.add(it)
                    }
                    CategoryTypeEnum.CAR.id -> {
                        carList.add(it)
                    }
                    CategoryTypeEnum.PARTS.id -> {
                        partList.add(it)
                    }
                }
            }
        }

        // Example: input goods with category ids car, equipment, car give equipment one item and
        // car two, in input order.
        checkedGoodsMap[CategoryTypeEnum.EQUIPMENT.id] = equipList

        checkedGoodsMap[CategoryTypeEnum.CAR.id] = carList

        checkedGoodsMap[CategoryTypeEnum.PARTS.id] = partList
    }

    override fun getBindingClass(): Class<SelectCodeStockDialog> {
        return SelectCodeStockDialog::class.java
    }

    override fun initView() {
        super.initView()

        // 设置弹窗大小
        setLayout(1f, 0.95f, Gravity.BOTTOM)
        // 外部点击取消
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        viewDelegate.setClickListeners({
            dismissDialog(false, false)
        }, R.id.ivClose)
        //确认选择
        viewDelegate.setClickListeners({
            // The open tab's picks are saved first; otherwise its changes would be missing from
            // the confirmed list.
            saveCheckedGoods()

            val list : MutableList<IntentionGoods> = mutableListOf()
            checkedGoodsMap.values.forEach {
                list.addAll(it)
            }
            confirmListener?.invoke(list)
            dismissDialog(false, false)
        }, R.id.tvConfirm)

        val searchEdit = viewDelegate.searchEdit
        // The clear button is shown only if the field holds non-blank text at the moment focus
        // changes.
        searchEdit?.setOnFocusChangeListener { v, hasFocus ->
            val text = (v as EditText).text.toString()
            val hasText = text.trim().isNotEmpty()
            viewDelegate.clearSearchView?.visibility = if (hasText) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        searchEdit?.addTextChangedListener(SearchTextWatcher(this))

        // Only the search key reloads. Returning false leaves other actions to their default
        // handling.
        searchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshGoodsList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        viewDelegate.setClickListeners({
            //清除编辑信息
            searchEdit?.setText(null)
            //刷新加载
            refreshGoodsList()
        }, R.id.vClearSearch)
        viewDelegate.setClickListeners({
            //刷新加载
            refreshGoodsList()
        }, R.id.tvSearch)

        val categoryGroup = viewDelegate.categoryGroup
        categoryGroup?.setOnCheckedChangeListener { group, checkedId ->

            saveCheckedGoods()

            // saveCheckedGoods above runs while categoryType still names the tab being left, so
            // the picks are stored under that category. An unknown id keeps the current category.
            categoryType = when (checkedId) {
                R.id.rbEquipment -> {
                    CategoryTypeEnum.EQUIPMENT
                }
                R.id.rbCar -> {
                    CategoryTypeEnum.CAR
                }
                R.id.rbParts -> {
                    CategoryTypeEnum.PARTS
                }
                else -> {
                    categoryType
                }
            }

            val checkedGoods = checkedGoodsMap[categoryType.id]
            // The adapter is handed the new category's stored list before the reload.
            goodsListFragment.viewDelegate.goodsListAdapter.goodsList = checkedGoods
            goodsListFragment.viewDelegate.goodsListAdapter.notifyDataSetChanged()

            //刷新加载
            refreshGoodsList()
        }

        // Reading the lazy property here adds the list fragment to the frame while the view is set
        // up.
        goodsListFragment
    }

    /**
     * Built on first access. The fragment receives the current categoryType but always the
     * equipment picks, so both agree only while equipment is still the selected category. It is
     * added under this dialog's class name.
     */
    val goodsListFragment: StockCodeGoodsListFragment by lazy {
        val transaction = childFragmentManager.beginTransaction()
        val checkedGoods = checkedGoodsMap[CategoryTypeEnum.EQUIPMENT.id]
        val fragment = StockCodeGoodsListFragment()
        val bundle = Bundle()
        bundle.putSerializable("categoryTypeEnum", categoryType)
        bundle.putSerializable("checkedGoods", checkedGoods)
        fragment.arguments = bundle
        transaction.add(R.id.frameLayout, fragment, this@StockCodeGoodsSelectDialog.javaClass.simpleName)
        transaction.commit()
        fragment
    }

    /**
     * Pushes the dialog's category and keyword to the fragment and clears its code and price-sort
     * filters. It then shows loading and calls pageWrapper.loadNext(true).
     */
    fun refreshGoodsList() {
        goodsListFragment.apply {
            categoryType = this@StockCodeGoodsSelectDialog.categoryType
            keyword = this@StockCodeGoodsSelectDialog.keyword
            goodsCode = null
            priceSort = null
        }.apply {
            viewDelegate.showLoading()
            pageWrapper.loadNext(true)
        }
    }

    fun saveCheckedGoods(){
        //待绑定的商品
        val checkedGoods = (goodsListFragment.viewDelegate.goodsListAdapter.items ?: emptyList()).filter {
            it.number > 0
        }

        when(categoryType){
            CategoryTypeEnum.EQUIPMENT -> {
                val equipList = arrayListOf<IntentionGoods>()
                equipList.addAll(checkedGoods)
                // New picks are placed ahead of the stored ones. A stored entry whose row was shown
                // has already been taken out of the stored list by the adapter, so none appears
                // twice.
                equipList.addAll(checkedGoodsMap.getValue(CategoryTypeEnum.EQUIPMENT.id))
                checkedGoodsMap[CategoryTypeEnum.EQUIPMENT.id] = equipList
            }
            // Example: a stored car list [A] with visible rows B (number 2) and C (number 0)
            // becomes [B, A].
            CategoryTypeEnum.CAR->{
                val carList = arrayListOf<IntentionGoods>()
                carList.addAll(checkedGoods)
                carList.addAll(checkedGoodsMap.getValue(CategoryTypeEnum.CAR.id))
                checkedGoodsMap[CategoryTypeEnum.CAR.id] = carList
            }
            else ->{
                val partList = arrayListOf<IntentionGoods>()
                partList.addAll(checkedGoods)
                partList.addAll(checkedGoodsMap.getValue(CategoryTypeEnum.PARTS.id))
                checkedGoodsMap[CategoryTypeEnum.PARTS.id] = partList
            }
        }
    }

}
