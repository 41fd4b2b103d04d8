/*
 * Order status filters for follow-up lists, each pairing a status code with a string resource for
 * its label.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.R

/**
 * state holds a string resource ID for the label, not a numeric status; the status code itself is
 * in type.
 */
enum class OrderFollowTypeEnum(val type: String, val state: Int) {
    ALL("", R.string.order_state_all), //全部
    WaitWriteOff("waitWriteOff", R.string.user_order_wait_write_off), //待核销
    WaitPay("waitPay", R.string.user_order_wait_pay), //待付款
    WaitDelivery("waitDelivery", R.string.user_order_wait_delivery), //待发货
    WaitStockOut("waitStockOut", R.string.user_order_wait_stock_out),//待出库
    WaitReceive("waitReceive", R.string.user_order_wait_receive),//待收货
    Received("received", R.string.user_order_received),//已收货
    Closed("closed", R.string.user_order_closed), //已关闭
    Complete("complete", R.string.user_order_complete), //已完成
    Cancel("cancel", R.string.common_cancel), //已取消
    Reject("reject", R.string.user_order_reject), //拒绝
    ;

    companion object
}
