/*
 * Carries one record in which every field may be null; @Parcelize generates its Parcelable code
 * for Android bundles.
 */
package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvancedStream(
    val id: String?,
    val type: String?,
    val content: String?,
    val goodsCode: String?,
    val goodsModel: String?,
    val colorName: String?,
    val engineNo: String?,
    val vinNo: String?,
    val remark: String?
) : Parcelable
