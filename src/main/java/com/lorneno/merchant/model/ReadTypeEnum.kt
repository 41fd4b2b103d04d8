/*
 * Pairs the read-status integer codes 0 and 1 with their display string resources.
 */
package com.lorneno.merchant.model

import androidx.annotation.StringRes
import com.lorneno.merchant.R

enum class ReadTypeEnum(val type: Int, @StringRes val state: Int) {
    UnRead(0, R.string.online_quotation_unread),// 未读
    Read(1, R.string.online_quotation_read),// 已读
    // 同一级别的放在上一行
    ;
}
