/*
 * Parcelable stock totals split into equipment, vehicle and accessory counts.
 */
package com.lorneno.merchant.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryStockCount(
    val equipmentCnt: Int,
    val vehicleCnt: Int,
    val accessoryCnt: Int,
) : Parcelable
