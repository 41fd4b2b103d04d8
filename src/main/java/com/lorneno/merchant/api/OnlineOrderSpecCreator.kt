/*
 * Rebuilds an OnlineOrderSpec from one string; unlike the other creators it skips !!, matching the
 * nullable field.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OnlineOrderSpecCreator : Parcelable.Creator<OnlineOrderSpec> {
    override fun createFromParcel(parcel: Parcel): OnlineOrderSpec = OnlineOrderSpec(
        specPic = parcel.readString(),
    )

    override fun newArray(size: Int): Array<OnlineOrderSpec?> = arrayOfNulls(size)
}
