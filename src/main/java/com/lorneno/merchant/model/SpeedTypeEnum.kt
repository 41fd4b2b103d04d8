/*
 * Pairs each speed band's string code with the string resource used to display it; the companion
 * object declares no members.
 */
package com.lorneno.merchant.model

import androidx.annotation.StringRes
import com.lorneno.merchant.R

enum class SpeedTypeEnum(val state:String, @StringRes val desc:Int) {
    Idling("idling", R.string.three_bao_idling), //怠速
    LowSpeed("low_speed", R.string.three_bao_low_speed), //中低速
    MediumSpeed("medium_speed", R.string.three_bao_center_speed), //中高速
    HighSpeed("high_speed", R.string.three_bao_height_speed), //高速
    // 同一级别的放在上一行
    ;

    companion object
}
