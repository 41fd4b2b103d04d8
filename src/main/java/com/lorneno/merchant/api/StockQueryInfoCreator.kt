/*
 * Rebuilds a StockQueryInfo from a Parcel by reading the flag, the count and the items in the
 * order that StockQueryInfo.writeToParcel wrote them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class StockQueryInfoCreator : Parcelable.Creator<StockQueryInfo> {
  override fun createFromParcel(parcel: Parcel): StockQueryInfo {
    val list: ArrayList<Goods>?
    if (parcel.readInt() == 0) {
      list = null
    } else {
      val size = parcel.readInt()
      list = ArrayList(size)
      for (i in 0 until size) {
        list.add(Goods.CREATOR.createFromParcel(parcel))
      }
    }
    return StockQueryInfo(list)
  }

  override fun newArray(size: Int): Array<StockQueryInfo?> = arrayOfNulls(size)
}
