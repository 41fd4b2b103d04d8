/*
 * Goods list filters, each pairing a server query value with a label string resource; both
 * recommend entries share one sort value.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.R

enum class GoodsFilterTypeEnum(val type: String, val descRes: Int) {
    PLATFORM_RECOMMEND("pg.create_time", R.string.goods_filter_platform),
    NEW_RECOMMEND("pg.create_time", R.string.goods_filter_newest), // 根据上架时间排序
    DISCOUNT("discount_goods", R.string.goods_filter_discount),
    VIP("vip_goods", R.string.goods_filter_vip);
}
