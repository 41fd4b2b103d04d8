/*
 * Rebuilds a HomeInfo from a Parcel. It reads the brand list and then the two goods lists through
 * one helper that honours the null flag HomeInfo.writeToParcel puts before each list.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

class HomeInfoCreator : Parcelable.Creator<HomeInfo> {
    override fun createFromParcel(source: Parcel): HomeInfo = HomeInfo(
            createTypedArrayList(source,parcelableCreator<Brand>()),
            createTypedArrayList(source,Goods.CREATOR),
            createTypedArrayList(source,Goods.CREATOR)
            )

    override fun newArray(size: Int): Array<HomeInfo?> = arrayOfNulls(size)

    // reads a list written as a null flag, its size and its items
    private fun <T> createTypedArrayList(source: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
        if (source.readInt() == 0) {
            return null
        }
        val size = source.readInt()
        // The list is presized to the written count. For example, a flag of 1 and a size of 3
        // reads exactly three items and leaves the parcel at the next list.
        val list = ArrayList<T>(size)
        var index = 0
        while (index != size) {
            list.add(creator.createFromParcel(source))
            index++
        }
        return list
    }
}
