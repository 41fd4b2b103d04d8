/*
 * Holds one outbound goods line, with its price, quantity and stock codes, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * OutboundGoodsCreator, exposed as CREATOR, reads them back in exactly that order, so any field
 * change must be made in both places.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OutboundGoods(
        val goodsId: String?,//商品ID
        val goodsCode: String?,//商品编码

        val goodsName: String?,//商品名称

        val specId: String?,//商品款式ID

        val specCode: String?,//款式编码

        val spec: String?,//款式名称集合
        val skuCode: String?,
        val skuBarCode: String?,
        val specPic: String?,

        val salesPrice: Double,

        var number: Int,
        val goodsStockCode: String?,
        var goodsStockCodes: ArrayList<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsId)
        dest.writeString(goodsCode)
        dest.writeString(goodsName)
        dest.writeString(specId)
        dest.writeString(specCode)
        dest.writeString(spec)
        dest.writeString(skuCode)
        dest.writeString(skuBarCode)
        dest.writeString(specPic)
        dest.writeDouble(salesPrice)
        dest.writeInt(number)
        dest.writeString(goodsStockCode)
        dest.writeStringList(goodsStockCodes)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OutboundGoods> = OutboundGoodsCreator()

        /**
         * Builds a single-unit line from a scanned stock record: number starts at 1, salesPrice
         * comes from guidePrice, and goodsStockCodes holds only the scanned code.
         */
        fun fromStockScanQuery(stockScanQuery: StockScanQuery): OutboundGoods {
            val goodsStockCodes = ArrayList<String>()
            goodsStockCodes.add(stockScanQuery.goodsStockCode)
            return OutboundGoods(stockScanQuery.goodsId, stockScanQuery.goodsCode,
                    stockScanQuery.goodsName, stockScanQuery.goodsSpecId, stockScanQuery.goodsSpecCode, stockScanQuery.spec,
                    stockScanQuery.skuCode, stockScanQuery.skuBarCode, stockScanQuery.specPic, stockScanQuery.guidePrice, 1
                    , stockScanQuery.goodsStockCode, goodsStockCodes
            )
        }
    }
}
