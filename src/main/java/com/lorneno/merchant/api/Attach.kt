/*
 * Pairs a required id with a url, parcelable via @Parcelize.
 */
package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attach(
    val id: String,
    val url: String
) : Parcelable
