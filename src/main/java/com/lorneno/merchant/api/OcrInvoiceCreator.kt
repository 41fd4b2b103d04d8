/*
 * Rebuilds an OcrInvoice from a Parcel in the order OcrInvoice.writeToParcel wrote it.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OcrInvoiceCreator : Parcelable.Creator<OcrInvoice> {
    /**
     * Only the third to fifth reads use !!, which matches the non-null amount, pre-tax amount and
     * date fields.
     */
    override fun createFromParcel(source: Parcel): OcrInvoice = OcrInvoice(
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()
    )

    override fun newArray(size: Int): Array<OcrInvoice?> = arrayOfNulls(size)
}
