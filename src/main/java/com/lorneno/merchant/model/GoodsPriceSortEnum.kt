/*
 * Price sort directions with integer codes, 1 ascending and 2 descending.
 */
package com.lorneno.merchant.model

enum class GoodsPriceSortEnum(val type: Int) {
    ASC(1),
    DESC(2),
}
