/*
 * Parcelable pairing of a nullable coupon name with a number.
 */
package com.lorneno.merchant.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfo(
    val name: String?,
    val number: Int
) : Parcelable
