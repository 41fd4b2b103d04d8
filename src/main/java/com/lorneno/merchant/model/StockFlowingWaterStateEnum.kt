/*
 * Two stock flow directions, each with its string key.
 */
package com.lorneno.merchant.model

enum class StockFlowingWaterStateEnum(val state: String) {
    WareHousing("wareHousing"),
    OutBound("outBound");

    companion object {

    }
}
