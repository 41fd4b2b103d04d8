/*
 * Holds invoice strings and sends them through a Parcel; OcrInvoiceCreator rebuilds the object by
 * reading them back in the order they were written.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OcrInvoice(
    val invoiceNumber: String?, //发票号码
    val purchaserName: String?, //购买方名称
    val invoiceAmount: String, //发票金额
    val preTaxAmount: String, //不含税金额
    val invoiceDate: String, //开票日
    val vinCode: String?, //车架号码
    val engineNumber: String? //发动机号码
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Four of the seven strings may be null and Parcel.writeString records that null, so the
     * creator reads those four back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(invoiceNumber)
            writeString(purchaserName)
            writeString(invoiceAmount)
            writeString(preTaxAmount)
            writeString(invoiceDate)
            writeString(vinCode)
            writeString(engineNumber)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrInvoice> = OcrInvoiceCreator()
    }
}
