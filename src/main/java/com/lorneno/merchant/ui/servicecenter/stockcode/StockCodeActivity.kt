package com.lorneno.merchant.ui.servicecenter.stockcode

import androidx.fragment.app.FragmentTransaction
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.stockcode.list.StockCodeListFragment

class StockCodeActivity: BaseActivity<StockCodeDelegate>() {

    /**
     * Lazy, so a restored fragment is reused or else the fragment is created and added to
     * frameLayout only once, even if onReady runs the access again.
     */
    private val goodsListFragment = lazy {
        (supportFragmentManager.findFragmentByTag("GoodsListFragment") as? StockCodeListFragment)
            ?: StockCodeListFragment().also {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, it, "GoodsListFragment")
            transaction.commit()
        }
    }

    override fun onReady() {
        super.onReady()
        //fragment的初始化
        goodsListFragment.value
    }

    override fun getDelegateClass() = StockCodeDelegate::class.java
}
