/*
 * Holds one stock batch record as a Parcelable value, so that it can be put into an Intent or
 * Bundle and passed between Android components. It carries the goods and spec identifiers, prices,
 * quantities, the supplier and customer linked to the order, and shipping details. Non-null
 * properties must be supplied at construction, while the nullable ones may be absent.
 */
package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties in their declared
 * order, so businesses needs an element type it can write. The class never derives remainderNum
 * from inNum and outNum, so callers supply all three. Because orderId and soldType are var
 * properties, changing them alters equals and hashCode.
 */
@Parcelize
data class StockScanQuery(
    val id: String?,                              //库存商品id
    val goodsCategoryId: String?,                 //商品类目id
    val goodsId: String,                          //平台商品id
    val goodsCode: String,                        //商品编码
    val goodsName: String,                        //商品名称
    val goodsSpecId: String,                      //平台商品规格id
    val goodsSpecCode: String,                    //商品规格编码
    val skuCode: String?,                         //商品sku编码
    val skuBarCode: String?,                      //商品条码(sku)
    val spec: String?,                            //商品规格
    val specPic: String?,                         //规格主图
    val goodsStockCode: String,                   //商品库存编码
    val linkOrderNo: String?,                     //关联订单号
    val supplierId: String?,              //供应商id
    val supplier: String?,                //供应商
    val orderItemId: String?,                     //订单明细id
    val orderType: String?,                       //订单类型
    val inPrice: Double,                         //进货价
    val distributorId: String?,             //分销商id
    val state: String?,                            //商品批次状态
    val vin: String?,                             //车架号
    val engineNo: String?,                        //发动机号
    val inNum: Int,                             //入库数量
    val orderTime: String?,              //下单时间
    val customerId: String?,              //客户ID
    val customerName: String?,                    //客户名称
    val customerPhone: String?,                   //客户手机号
    val mainOrderId: String?,                     //主订单号
    val businesses: List<BusinessesResponse>?,                  //维修商品定损清单
    val outNum: Int,                            //出库数量
    val remainderNum: Int,                       //剩余数量
    val outPrice: Double,                        //当前售价
    val num: Int,                               //商品规格数量
    var orderId: String?,                         //入库工单id
    val locationId: String?,                      //货位id
    val locationName: String?,                    //货位名称
    val guidePrice: Double,                      //指导售价
    val shipperCode: String?,                     //快递代码
    val shipperCompany: String?,                  //快递公司名称
    val logisticCode: String?,                    //物流单号
    var soldType: Int                           //出售方式

):Parcelable
