package com.lorneno.merchant.api

/**
 * The signed-in distributor's profile from client/personal/distributor/info; vip is null for a
 * distributor that never bought a membership.
 */
data class PersonalInfo(
    val avatar: String?,
    val contacts: String?,          // 联系人
    val contactNumber: String?,     // 联系电话
    val fullName: String?,          // 经销商名称
    val distributorType: String?,   // 当前身份, DistributorTypeEnum.state
    val vip: VipInfo?
)
