package com.lorneno.merchant.ui.servicecenter.stockcode.add

import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import com.lorneno.merchant.ui.category.CategoryFragment

class StockCodeAddGoodsActivity : BaseActivity<StockCodeAddGoodsDelegate>() {

    /**
     * The fragment is added on first read of this property, so the transaction runs once however
     * often the value is read.
     */
    private val goodsListFragment by lazy {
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
