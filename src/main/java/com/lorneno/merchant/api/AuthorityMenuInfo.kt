package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 权限信息
 * @param id ID
 * @param menuCode 权限编码
 * @param path 路由path
 * @param title 标题
 * @param menuType 权限类型，参考：[AuthorityMenuTypeEnum]
 * @param orders 排序
 * @param icon 图标
 * @param subMenu 子权限
 */
@Parcelize
data class AuthorityMenuInfo(
    val id: String,
    val menuCode: String,
    val path: String,
    val title: String?,
    val menuType: String?,
    val orders: Int,
    val icon: String?,
    val subMenu: List<AuthorityMenuInfo>?
) : Parcelable
