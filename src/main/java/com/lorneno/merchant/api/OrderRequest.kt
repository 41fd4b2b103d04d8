package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/***
 * @property goodsCategory String 商品分类编码
 * @property discountType String 折扣类型
 * @property discountAmount Double 减免金额
 * @property discount Double 折扣比例(%)
 * @property drivingTestFee Double 代驾费
 * @property bareCarPrice Double 裸车价
 * @property taxesFee Double 购置税
 * @property insuranceExpensesFee Double 保险费
 * @property insuranceAgencyFee Double 保险代办费
 * @property temporaryLicensingAgencyFee Double 临牌代办费
 * @property licensingAgencyFee Double 上牌代办费
 * @property otherFee Double 其他费
 * @property workingHours Double 工时数量/h
 * @property workingHoursPrice Double 工时价格/h
 * @property items List<String>? 商品参数【id】
 */

data class OrderRequest(
        val goodsCategory: String,
        val discountType: String,
        val discountAmount: Double,
        val discount: Double,
        val drivingTestFee: Double,
        val bareCarPrice: Double,
        val taxesFee: Double,
        val insuranceExpensesFee: Double,
        val insuranceAgencyFee: Double,
        val temporaryLicensingAgencyFee: Double,
        val licensingAgencyFee: Double,
        val otherFee: Double,
        val workingHours: Double,
        val workingHoursPrice: Double,
        val items: List<String>?
) : BaseRequest() {
    /**
     * For orders without labour: the working-hours quantity and the hourly price both default to
     * 0.0, and every fee field is passed through unchanged.
     */
    constructor(
            goodsCategory: String,
            discountType: String,
            discountAmount: Double,
            discount: Double,
            drivingTestFee: Double,
            bareCarPrice: Double,
            taxesFee: Double,
            insuranceExpensesFee: Double,
            insuranceAgencyFee: Double,
            temporaryLicensingAgencyFee: Double,
            licensingAgencyFee: Double,
            otherFee: Double,
            items: List<String>?
    ) : this(goodsCategory, discountType, discountAmount, discount, drivingTestFee, bareCarPrice, taxesFee, insuranceExpensesFee, insuranceAgencyFee, temporaryLicensingAgencyFee, licensingAgencyFee, otherFee, 0.0, 0.0, items)

    /**
     * For orders that carry only a discount: all eight fees default to 0, and hours and hourly
     * price default to 0.0.
     */
    constructor(
            goodsCategory: String,
            discountType: String,
            discountAmount: Double,
            discount: Double,
            items: List<String>?
    ) : this(goodsCategory, discountType, discountAmount, discount, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, items)

    /**
     * For labour orders: all eight fees default to 0, and only the working hours and the
     * hourly price are kept. Its parameter list has two Doubles in the middle, which is what
     * separates it from the five-argument overload.
     */
    constructor(
            goodsCategory: String,
            discountType: String,
            discountAmount: Double,
            discount: Double,
            workingHours: Double,
            workingHoursPrice: Double,
            items: List<String>?
    ) : this(goodsCategory, discountType, discountAmount, discount, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, workingHours, workingHoursPrice, items)
}
