/*
 * Tabs for managing and transferring merchants and customers, each with a type key and a display
 * label.
 */
package com.lorneno.merchant.model

enum class MerchantTabEnum(val type: String, val desc: String) {
    MerchantManager("merchant_manager", "商户管理"),
    MerchantTransfer("merchant_transfer", "商户移交"),
    CustomerManager("customer_manager", "客户管理"),
    CustomerTransfer("customer_transfer", "客户移交"),
}
