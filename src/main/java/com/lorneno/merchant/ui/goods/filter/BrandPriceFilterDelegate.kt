/*
 * Shows a brand grid plus minimum and maximum price fields, and sends the chosen filter to
 * whichever host activity is showing it. restoreState fills the grid and the fields from the
 * launch bundle, then wires the reset and confirm buttons. Both buttons end in applyFilter, which
 * dispatches on the activity type and then dismisses the enclosing dialog. restoreFilter only
 * changes what the page shows, while applyFilter is what passes values outward.
 */
package com.lorneno.merchant.ui.goods.filter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorneno.merchant.api.Brand
import app.goods.filter.BrandFilterAdapter
import app.goods.filter.BrandPriceFilterDialog
import app.ui.base.BaseSimplePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import category.list.CategoryMultipleFragment
import com.lorneno.merchant.R
import app.ui.binding2.PriceFilterBinding
import com.lorneno.merchant.ui.goods.GoodsActivity
import com.lorneno.merchant.ui.tab.MainTabActivity

class BrandPriceFilterDelegate : BaseSimplePage() {

    override fun getLayoutId() = R.layout.goods_fragment_brand_price_filter

    // Reuses the binding cached on the page, binding the content view only once
    val binding by lazy {
        pendingData as PriceFilterBinding?
            ?: PriceFilterBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /**
     * Requires a non-null bundle that holds a checkedBrandCodeList entry, and throws here if
     * either is missing. Touching adapter first sets up the grid before restoreFilter writes the
     * checked codes into it.
     */
    override fun restoreState(args: Bundle?) {
        adapter.items =
            args!!.getSerializable("brandList") as List<Brand>?

        val minPrice = args.getString("minPrice")
        val maxPrice = args.getString("maxPrice")
        val checkedBrandCodeList = args.getStringArrayList("checkedBrandCodeList")!!

        restoreFilter(minPrice, maxPrice, checkedBrandCodeList)


        setClickListeners({
            onResetClick(it)
        }, R.id.tvReset)

        setClickListeners({
            onConfirmClick(it)
        }, R.id.tvConfirm)
    }

    /**
     * First access sets a 4-column grid with 8dp spacing and attaches the adapter, so the list is
     * configured exactly once.
     */
    val adapter by lazy {
        binding.rvBrandList.layoutManager = GridLayoutManager(getActivity<Activity>(), 4)
        RecyclerViewDivider.with(context).size(resources2.getDimensionPixelSize(
            R.dimen.dp_8)).asSpace().build().addTo(binding.rvBrandList)
        BrandFilterAdapter(getActivity<Activity>()).also { binding.rvBrandList.adapter = it }
    }

    private fun onConfirmClick(view: View) {

        applyFilter(
            minPrice = binding.etMinPrice.text.toString().trim(),
            maxPrice = binding.etMaxPrice.text.toString().trim(),
            checkedBrandCodeList = adapter.checkedBrandCodes
        )

    }

    private fun onResetClick(view: View) {
        // Clears the fields and the selection first, so the brand codes applied below are the
        // adapter's selection after clearing.
        restoreFilter(
            minPrice = null,
            maxPrice = null,
            checkedBrandCodeList = arrayListOf()
        )
        applyFilter(
            minPrice = null,
            maxPrice = null,
            checkedBrandCodeList = adapter.checkedBrandCodes
        )
    }

    fun applyFilter(minPrice: String?, maxPrice: String?, checkedBrandCodeList: ArrayList<String>) {
        try {
            // A MainTabActivity host needs a CategoryMultipleFragment among its fragments. If
            // there is none, the [0] lookup throws, the catch logs it and the dialog stays open. A
            // host of any other type only gets the dismiss.
            when (getActivity<Activity>()) {
                is MainTabActivity -> getActivity<MainTabActivity>().supportFragmentManager.fragments
                    .filterIsInstance<CategoryMultipleFragment>()[0].applyEquFilter(
                        minPrice,
                        maxPrice,
                        checkedBrandCodeList
                    )
                is GoodsActivity -> getActivity<GoodsActivity>().run {
                    // These GoodsActivity fields are written before applyFilters runs, so that
                    // call sees the new values.
                    this.minPrice = minPrice
                    this.maxPrice = maxPrice
                    this.keywords = checkedBrandCodeList
                    applyFilters()
                }
            }

            (fragment as BrandPriceFilterDialog?)?.dismiss()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restoreFilter(
        minPrice: String?,
        maxPrice: String?,
        checkedBrandCodeList: ArrayList<String>,
    ) {
        // A null price, as passed on reset, leaves the field empty.
        binding.etMinPrice.setText(minPrice)
        binding.etMaxPrice.setText(maxPrice)
        adapter.checkedBrandCodes = checkedBrandCodeList
    }

}
