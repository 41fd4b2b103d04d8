/*
 * Pairs each order filter option with an optional type key and the string resource that labels it.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.R

enum class OrderFilterTypeEnum(val type: String?, val state: Int) {
    /**
     * ALL is the only entry whose type is null; every other entry has a lowercase key.
     */
    ALL(null, R.string.order_state_all),
    WaitWriteOff("waitWriteOff", R.string.user_order_wait_write_off),
    WaitDelivery("waitDelivery", R.string.user_order_wait_delivery),
    WaitReceive("waitReceive", R.string.user_order_wait_receive),
    Received("received", R.string.user_order_received),
    Closed("closed", R.string.user_order_closed),
    Complete("complete", R.string.user_order_complete),

}
