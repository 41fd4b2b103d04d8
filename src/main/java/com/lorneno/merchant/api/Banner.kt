package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 商品轮播图
 * @param url 图片/视频URL
 * @param linkData 详情链接
 * @param linkDataDesc 跳转富文本/p/V/VR
 * @param form 类型
 */
@Parcelize
data class Banner(
    val url : String?,
    val linkData : String? = null,
    val linkDataDesc : String? = null,
    val form : String?
)  : Parcelable , Serializable
