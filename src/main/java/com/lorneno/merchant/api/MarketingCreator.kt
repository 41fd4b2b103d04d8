/*
 * Rebuilds a Marketing from a Parcel by reading values in the exact order Marketing.writeToParcel
 * wrote them. It also supplies typed arrays when Parcel reads arrays of Marketing.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

class MarketingCreator : Parcelable.Creator<Marketing> {
    /**
     * Nine strings are read with !!, so a null in any of them throws NullPointerException.
     * Marketing never writes null there, because those properties are non-null.
     */
    override fun createFromParcel(source: Parcel): Marketing {
        return Marketing(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            when {
                // A 0 flag yields null; any other value means a size follows, then that many
                // GoodsAttach records. For example, flag 1 and size 2 reads two records, while
                // flag 1 and size 0 gives an empty list.
                source.readInt() != 0 -> {
                    val size = source.readInt()
                    ArrayList<GoodsAttach>(size).also { list ->
                        repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(source)) }
                    }
                }
                else -> null
            },
            when {
                source.readInt() != 0 -> {
                    val size = source.readInt()
                    ArrayList<GoodsAttach>(size).also { list ->
                        repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(source)) }
                    }
                }
                else -> null
            },
            when {
                source.readInt() != 0 -> {
                    val size = source.readInt()
                    ArrayList<GoodsAttach>(size).also { list ->
                        repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(source)) }
                    }
                }
                else -> null
            },
            when {
                // The last list holds Banner items, which are decoded with the parcelize creator
                // for Banner instead of a CREATOR field.
                source.readInt() != 0 -> {
                    val size = source.readInt()
                    ArrayList<Banner>(size).also { list ->
                        repeat(size) { list.add(parcelableCreator<Banner>().createFromParcel(source)) }
                    }
                }
                else -> null
            },
        )
    }

    /**
     * Parcel fills each slot after creating the array, so every element starts as null.
     */
    override fun newArray(size: Int): Array<Marketing?> {
        return arrayOfNulls(size)
    }
}
