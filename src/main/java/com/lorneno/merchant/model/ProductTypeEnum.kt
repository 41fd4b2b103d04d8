/*
 * Product categories with string codes, where All uses an empty code.
 */
package com.lorneno.merchant.model

enum class ProductTypeEnum(val state:String, val desc:String){
    All("", "全部"),
    Car("2", "整车"),
    Parts("3", "配件")
    // 同一级别的放在上一行
    ;

    companion object
}
