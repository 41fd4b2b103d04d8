/*
 * One stock code item naming goods, category and spec, with a number.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CreateStockCode(
    val goodsCode: String,
    val goodsCategoryId: String,
    val specCode: String,
    val number: Int,
) : BaseRequest()
