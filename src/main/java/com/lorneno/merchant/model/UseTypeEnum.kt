/*
 * Two use types, each pairing a string key with a label resource.
 */
package com.lorneno.merchant.model

import androidx.annotation.StringRes
import com.lorneno.merchant.R

enum class UseTypeEnum(val state: String, @StringRes val desc: Int) {

    Load("load", R.string.three_bao_load),
    Commuting("commuting", R.string.three_bao_overcast_work),

    ;

    companion object {

    }
}
