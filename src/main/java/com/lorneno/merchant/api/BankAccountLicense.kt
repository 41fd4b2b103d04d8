package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * POJO:银行开户许可证
 */
@Parcelize
data class BankAccountLicense
/**
 * 银行开户许可证
 * @param bankAccount 银行账号
 * @param legalRepresentative 法人姓名
 * @param depositaryBank 开户银行
 * @param approvalNumber 批准文号
 * @param customerName 户名
 * @param permitNumber 许可证号
 * @param title 标题
 */
constructor(val bankAccount: String?,
            val legalRepresentative: String?,
            val depositaryBank: String?,
            val approvalNumber: String?,
            val customerName: String?,
            val permitNumber: String?,
            val title: String?
) : Parcelable
