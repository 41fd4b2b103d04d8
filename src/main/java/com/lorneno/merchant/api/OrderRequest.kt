package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/***
 * @property goodsCategory String 商品分类编码
 * @property discountType String 折扣类型
 * @property discountAmount Double 减免金额
 * @property discount Double 折扣比例(%)
 * @property drivingTestFee Int 代驾费
 * @property bareCarPrice Int 裸车价
 * @property taxesFee Int 购置税
 * @property insuranceExpensesFee Int 保险费
 * @property insuranceAgencyFee Int 保险代办费
 * @property temporaryLicensingAgencyFee Int 临牌代办费
 * @property licensingAgencyFee Int 上牌代办费
 * @property otherFee Int 其他费
 * @property workingHours Double 工时数量/h
 * @property workingHoursPrice Double 工时价格/h
 * @property items List<String>? 商品参数【id】
 */

data class OrderRequest(
        val goodsCategory: String,
        val discountType: String,
        val discountAmount: Double,
        val discount: Double,
        val drivingTestFee: Int,
        val bareCarPrice: Int,
        val taxesFee: Int,
        val insuranceExpensesFee: Int,
        val insuranceAgencyFee: Int,
        val temporaryLicensingAgencyFee: Int,
        val licensingAgencyFee: Int,
        val otherFee: Int,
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
            drivingTestFee: Int,
            bareCarPrice: Int,
            taxesFee: Int,
            insuranceExpensesFee: Int,
            insuranceAgencyFee: Int,
            temporaryLicensingAgencyFee: Int,
            licensingAgencyFee: Int,
            otherFee: Int,
            items: List<String>?
    ) : this(goodsCategory, discountType, discountAmount, discount, drivingTestFee, bareCarPrice, taxesFee, insuranceExpensesFee, insuranceAgencyFee, temporaryLicensingAgencyFee, licensingAgencyFee, otherFee, 0.0, 0.0, items)

    /**
     * For orders that carry only a discount: all eight Int fees default to 0, and hours and hourly
     * price default to 0.0.
     */
    constructor(
            goodsCategory: String,
            discountType: String,
            discountAmount: Double,
            discount: Double,
            items: List<String>?
    ) : this(goodsCategory, discountType, discountAmount, discount, 0, 0, 0, 0, 0, 0, 0, 0, 0.0, 0.0, items)

    /**
     * For labour orders: all eight Int fees default to 0, and only the working hours and the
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
    ) : this(goodsCategory, discountType, discountAmount, discount, 0, 0, 0, 0, 0, 0, 0, 0, workingHours, workingHoursPrice, items)
}
