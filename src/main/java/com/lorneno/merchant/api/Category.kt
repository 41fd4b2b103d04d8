/*
 * Parcelable category node that can nest child categories and carry banners, plus a mutable number
 * that defaults to zero.
 */
package com.lorneno.merchant.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: String,
    val name: String,
    val icon: String?,
    val childList: List<Category>?,
    val banners: List<Banner>?,
    var number: Int = 0
) : Parcelable {
    /**
     * Id and icon are empty strings, and the child and banner lists are null.
     */
    constructor(name: String) : this("", name, "", null, null)

    constructor(id: String, name: String) : this(id, name, "", null, null)
}
