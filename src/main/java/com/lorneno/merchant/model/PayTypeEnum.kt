/*
 * Maps the two payment channels to integer codes 1 and 2.
 */
package com.lorneno.merchant.model

enum class PayTypeEnum(val type:Int) {
    Wx(1),
    Alipay(2)
}
