/*
 * Holds a customer's name, phone, goods category and order list; customerId and source may be
 * null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddTorreRiaRequest(
    val customerName: String,//客户名称
    val customerId: String?,
    val phone: String, //电话
    val source: String?,
    val goodsCategory: String,
    val orders: List<OrderRequest>
) : BaseRequest()
