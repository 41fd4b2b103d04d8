/*
 * Stock categories, each pairing a state key with a string resource for its label. findByState
 * maps a key back to its category.
 */
package com.lorneno.merchant.model

import androidx.annotation.StringRes
import com.lorneno.merchant.R

enum class StockTypeEnum(val state: String, @StringRes val stockName: Int) {
    StockTotal("", R.string.service_center_stock_total),
    StockOccupy("occupy", R.string.service_center_inventory_occupy),
    StockAvailable("available", R.string.service_center_stock_available_stock),

    StockInTransit("onTheWay", R.string.service_center_inventory_in_transit),
    StockOut("out", R.string.service_center_inventory_out),

    StockEarlyWarning("warning", R.string.service_center_stock_stock_early_warning),
    /**
     * Shares the empty key with StockTotal, so a lookup by "" always returns StockTotal.
     */
    StockDistribution("", R.string.service_center_stock_distribution);

    companion object {
        /**
         * Scans in declaration order and returns the first match. Null or unknown keys give null.
         */
        fun findByState(state: String?): StockTypeEnum? {
            for (value in values()) {
                if (value.state == state) {
                    return value
                }
            }
            return null
        }

    }
}
