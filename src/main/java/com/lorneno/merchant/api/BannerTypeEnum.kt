package com.lorneno.merchant.api

/**
 * 返回参数，表示#轮播图
 *
 * @property type 类型
 * @property value 值
 */
enum class BannerTypeEnum(val type: String, val value: Int) {
    /**
     * 图片
     */
    Picture("p", 0),
    /**
     * 视频
     */
    Video("v",1),
    /**
     * VR
     */
    VR("vr",2);

    /**
     * 查找
     *
     * @param type
     */
    companion object {
        /**
         * Maps a wire code such as "v" or "vr" to its entry; matching is exact and case-sensitive,
         * and null or any unknown code falls back to Picture instead of failing.
         */
        fun findByType(type: String?):BannerTypeEnum {
            for (i in BannerTypeEnum.values()) {
                if (i.type == type) {
                    return i
                }
            }
            return Picture
        }
    }
}
