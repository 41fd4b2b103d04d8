/*
 * Serializable cart line for one goods spec, where every field is nullable except the mutable
 * number.
 */
package com.lorneno.merchant.api

import java.io.Serializable

data class CategoryCart constructor(
    val id: String?,
    val distributorId: String?,
    val merchantId: String?,
    val goodsCode: String?,
    val specCode: String?,
    val spec: String?,
    val specPic: String?,
    var number: Int
) : Serializable
