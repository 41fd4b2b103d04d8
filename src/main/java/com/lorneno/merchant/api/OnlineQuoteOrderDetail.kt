package com.lorneno.merchant.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a quote order can travel in an Intent or Bundle between screens; orders is
 * nullable, so an absent child list reaches callers as null and never as an empty list.
 */
@Parcelize
data class OnlineQuoteOrderDetail(
    val id: String,//订单id
    val userId: String,//用户id
    val distributorId: String,//绑定的分销角色id
    val customerId: String?,//客户id
    val customerName: String?,//客户姓名
    val phone: String?,//手机号
    val nickName: String?,//昵称
    val sex: String?,//性别
    val source: String?,//客户来源
    val sourceName: String?,//来源名称
    val goodsCategory: String?,//商品品类
    val orderNo: String?,//订单编号
    val amount: Double,//订单金额
    val discountAmount: Double,//优惠金额
    val receivableAmount: Double,//应收金额
    val totalNum: Int,//商品数量
    val state: String,//分类
    val orderTime: String,//下单时间
    val viewStatus: Int,//查看状态
    val viewDate: String?,//查看时间
    val orders: List<OrderChildDetail>?,
) : Parcelable
