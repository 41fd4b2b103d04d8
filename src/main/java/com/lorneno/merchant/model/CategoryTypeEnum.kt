/*
 * Gives each category a numeric string id, an uppercase type key and a Chinese label.
 */
package com.lorneno.merchant.model

/**
 * 分类类型枚举
 */
enum class CategoryTypeEnum(val id: String, val type: String, val descRes: String) {
    ALL("0", "ALL", "全部"),
    EQUIPMENT("1", "EQUIPMENT", "装备"),
    CAR("2", "CAR", "整车"),
    PARTS("3", "PARTS", "配件")
}
