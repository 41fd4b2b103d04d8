/*
 * Hosts the order list screen through OrderDelegate. start puts the chosen OrderStateEnum in the
 * "orderStateEnum" extra, and the delegate reads that extra to pick the opening tab.
 */
package com.lorneno.merchant.ui.order

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.OrderStateEnum

class OrderActivity : BaseActivity<OrderDelegate>() {

    override fun getDelegateClass(): Class<OrderDelegate> {
        return OrderDelegate::class.java
    }

    companion object {

        fun start(context: Context, orderStateEnum: OrderStateEnum) {
            val intent = Intent(context, OrderActivity::class.java)
                .putExtra("orderStateEnum", orderStateEnum)
            context.startActivity(intent)
        }
    }
}
