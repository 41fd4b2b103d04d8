/*
 * Material filter options, each pairing a state code with a display label.
 */
package com.lorneno.merchant.model

enum class MaterialTypeEnum(val state: String, val desc: String) {

    All("", "全部"),
    PICTURE("picture", "图片"),
    VIDEO("video", "视频"),
    ;

    companion object
}
