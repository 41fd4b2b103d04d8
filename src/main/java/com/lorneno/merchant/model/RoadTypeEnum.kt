/*
 * Pairs each road condition's string code with the string resource shown for it; the companion
 * object declares no members.
 */
package com.lorneno.merchant.model

import androidx.annotation.StringRes
import com.lorneno.merchant.R

enum class RoadTypeEnum(val state: String, @StringRes val desc: Int) {
    FlatRoad("flat_road", R.string.three_bao_flat_road), //平路
    BadRoad("bad_road", R.string.three_bao_evil_road), //恶劣路面
    MountainRoad("mountain_road", R.string.three_bao_mountain_road), //泥泞路面
    // 同一级别的放在上一行
    ;

    companion object
}
