/*
 * Holds one address record as an immutable value, where only city and region may be null.
 */
package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfo(
    val id: String,
    val province: String,
    val city: String?,
    val region: String?,
    val address: String,
    val phone: String,
    val receiver: String,
    val isDefault: Boolean
) : Parcelable
