package com.lorneno.merchant.api

/**
 * One cart entry. number is mutable so a confirmed quantity change is applied in place.
 */
data class PurchaseCart(
    val id: String,
    val goodsDistributorId: String?,   // 商品所属经销商
    val goodsCode: String,
    val goodsName: String?,
    val specCode: String,
    val spec: String?,
    val specPic: String?,
    val cover: String?,
    val unit: String?,
    var number: Int,                   // 购物车数量
    val stock: Int,                    // 可购库存
    val wholesalesPrice: Double,       // 批发价
    val vipWholesalesPrice: Double     // 会员批发价
)
