/*
 * Describes one goods spec line with price, quantity and available stock, passable between Android
 * components through a Parcel. writeToParcel and CREATOR mirror each other field by field, and
 * fromOrderGoods builds an instance from an OrderGoodsItem, blanking fields that item lacks.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class IntentionGoods(
    val goodsId: String,                //商品id
    val goodsCode: String?,              //商品编码
    val goodsName: String?,              //商品名称
    val specId: String?,                 //规格id
    val specCode: String?,               //规格编号
    val spec: String?,                       //规格名称
    val skuCode: String?,               //sku编码
    val skuBarCode: String?,            //sku条形码
    val specPic: String?,                      //商品图片
    val salesPrice: Double,       //销售价格
    var number: Int,                     //数量
    val availableStock: Int,        //可用数量
    var goodsCategoryId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the wire format: nine strings, the price double, the two ints, then the
     * category id; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodsId)
        out.writeString(goodsCode)
        out.writeString(goodsName)
        out.writeString(specId)
        out.writeString(specCode)
        out.writeString(spec)
        out.writeString(skuCode)
        out.writeString(skuBarCode)
        out.writeString(specPic)
        out.writeDouble(salesPrice)
        out.writeInt(number)
        out.writeInt(availableStock)
        out.writeString(goodsCategoryId)
    }

    companion object {
        /**
         * Exposed as a plain static field so the Parcelable machinery can find CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntentionGoods> =
            object : Parcelable.Creator<IntentionGoods> {
                // Only goodsId is asserted non-null; a null there throws on read.
                override fun createFromParcel(parcel: Parcel) = IntentionGoods(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<IntentionGoods>(size)
            }

        /**
         * The line's id becomes goodsId and unitPrice becomes salesPrice; specId, skuCode,
         * skuBarCode and goodsCategoryId become empty strings and availableStock 0. E.g. number 3,
         * unitPrice 9.5 gives number 3, salesPrice 9.5, availableStock 0.
         */
        fun fromOrderGoods(orderGoods: OrderGoodsItem): IntentionGoods {
            return IntentionGoods(
                orderGoods.id,
                orderGoods.goodsCode,
                orderGoods.goodsName,
                "",
                orderGoods.specCode,
                orderGoods.spec,
                "",
                "",
                orderGoods.specPic,
                orderGoods.unitPrice,
                orderGoods.number,
                0,
                ""
            )

        }

    }
}
