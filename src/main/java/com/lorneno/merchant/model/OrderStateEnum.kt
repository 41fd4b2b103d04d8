/*
 * Pairs each order status with the string used to match it, where All holds null as the unfiltered
 * choice.
 */
package com.lorneno.merchant.model

enum class OrderStateEnum(val state:String?){
    All(null),// 全部
    WaitWriteOff("waitWriteOff"),// 待核销
    WaitPay("waitPay"),// 待付款
    WaitDelivery("waitDelivery"), // 待发货
    WaitStockOut("waitStockOut"), // 待出库
    WaitReceive("waitReceive"),// 待收货
    Received("received"), // 已收货
    Complete("complete"), // 完成
    Closed("closed"), // 已关闭
    Cancel("cancel"), // 取消
    Reject("reject"), // 驳回
    // 同一级别的放在上一行
    ;

    companion object{
        /**
         * Returns the first constant whose state equals the argument, else null; a non-null
         * argument can never match All.
         */
        fun findByState(state:String): OrderStateEnum? {
            values().forEach {
                if (it.state == state) return it
            }
            return null
        }
    }
}
