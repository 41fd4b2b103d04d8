package com.lorneno.merchant.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 交易详情
 */
@Parcelize
data class SaleOrderDetail(
    //信息id
    val id: String,
    //类型
    val type: String,
    //用户id
    val userId: String?,
    //分销商id
    val distributorId: String,
    //分销商名称
    val distributorName: String,
    //商家ID
    val merchantId: String,
    //商家名称
    val merchantName: String,
    //用户手机号
    val phone: String?,
    //用户昵称
    val nickName: String?,
    //用户性别
    val sex: String?,
    //商品分类
    val goodsCategory: String?,
    //来源
    val source: String,
    //来源名字
    val sourceName: String?,
    //订单号
    val orderNo: String,
    //订单金额
    val amount: Double,
    //折扣金额
    val discountAmount: Double,
    //应收款
    private val receivableAmount: Double?,
    //实收款
    private val payAmount: Double?,
    //总计件数
    val totalNum: Int,
    //下单时间
    val orderTime: String,
    //状态
    val state: String,
    //修改权限
    val permissionForUpdate: Boolean,
    //操作权限
    val permissionForDeal: Boolean,
    //子订单列表
    val orders: List<OrderChildDetail>?
) : Parcelable {

    //实收款，为空时取应收款，都为空时为0
    fun getPayAmount(): Double = payAmount ?: receivableAmount ?: 0.0
}
