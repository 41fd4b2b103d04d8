package com.lorneno.merchant.ui.servicecenter.stockcode.add

import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import com.lorneno.merchant.ui.category.CategoryFragment

class StockCodeAddGoodsActivity : BaseActivity<StockCodeAddGoodsDelegate>() {

    /**
     * The first read of this property reuses a restored fragment or else adds the fragment, so the
     * transaction runs at most once however often the value is read.
     */
    private val goodsListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("GoodsListFragment") as? CategoryFragment)?.let { return@lazy it }
       val fragment =  CategoryFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout,fragment,"GoodsListFragment")
            .commit()
        // Returns the instance just committed, so later reads reach the same fragment that sits in
        // frameLayout.
        fragment
    }

    override fun onReady() {
        super.onReady()
        // Reading the lazy value attaches the fragment
        val fragment = goodsListFragment
    }

    override fun getDelegateClass(): Class<StockCodeAddGoodsDelegate> {
        return  StockCodeAddGoodsDelegate::class.java
    }
}
