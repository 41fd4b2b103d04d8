/*
 * Maps each billing type to the string held in state.
 */
package com.lorneno.merchant.model

enum class BillingTypeEnum(val state: String) {
    TorreRia("TorreRia"),
    RetailOrder("retailOrder"),
    SaleBilling("saleOrder"),
    AfterSalesBilling("afterSalesOrder");

    companion object
}
