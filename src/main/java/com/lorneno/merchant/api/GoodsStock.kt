/*
 * Holds one stock record for a goods spec and flattens it into an Android Parcel: its codes, names
 * and picture, four stock counts, four prices or costs, a model and an optional StockCount.
 * writeToParcel writes nine strings, then four ints, then four doubles, then one more string, then
 * the flagged stock count. GoodsStockCreator reads them back in that same order, so adding,
 * removing or reordering a field means changing both together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsStock(val goodsId:String,
                      val goodsCode:String,
                      val goodsName:String,
                      val specId:String,
                      val specCode:String,
                      val spec:String,
                      val skuCode:String,
                      val skuBarCode:String,
                      val specPic:String,
                      val totalStock:Int,
                      val availableStock:Int,
                      val occupyStock:Int,
                      val onTheWayStock:Int,
                      val salesPrice:Double,
                      val inPrice:Double,
                      val costAvg:Double,
                      val stockCost:Double,
                      val goodsModel:String,
                      val stockCount:StockCount?
) : Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the order of the reads in GoodsStockCreator. One
     * mismatch shifts every later value.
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
        out.writeInt(totalStock)
        out.writeInt(availableStock)
        out.writeInt(occupyStock)
        out.writeInt(onTheWayStock)
        out.writeDouble(salesPrice)
        out.writeDouble(inPrice)
        out.writeDouble(costAvg)
        out.writeDouble(stockCost)
        out.writeString(goodsModel)
        // a leading flag tells whether a stock count follows
        if (stockCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The StockCount is written inline after the 1 flag, with no size before it. The
            // reader goes straight on to StockCount.CREATOR.
            stockCount.writeToParcel(out, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsStock> = GoodsStockCreator()
    }
}
