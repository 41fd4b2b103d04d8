/*
 * Holds one brand's ids, code, names, logo, icon and distributor id as an immutable record that
 * Android can parcel.
 */
package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; id, brandCode and brandName must be non-null, while the
 * other fields may be null.
 */
@Parcelize
data class Brand(
    /**
     * Id
     */
    val id: String,
    /**
     * 品牌ID
     */
    val brandId: String?,
    /**
     * 品牌编码
     */
    val brandCode: String,
    /**
     * logo
     */
    val logo: String?,
    /**
     * 图标
     */
    val platIcon: String?,
    /**
     * 品牌名称
     */
    val brandName: String,
    /**
     * 品牌简称
     */
    val brandShortName: String?,
    /**
     * 经销商ID
     */
    val distributorId: String?,
) : Parcelable
