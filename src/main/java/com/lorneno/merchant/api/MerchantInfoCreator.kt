/*
 * Rebuilds a MerchantInfo by reading a Parcel in the exact order MerchantInfo.writeToParcel wrote
 * it. The id and token are asserted non-null, so a parcel holding null there throws. The menu list
 * comes back null when its flag is 0, and otherwise as a list of exactly the written count.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class MerchantInfoCreator : Parcelable.Creator<MerchantInfo> {

    override fun createFromParcel(parcel: Parcel): MerchantInfo {
        val id = parcel.readString()!!
        val token = parcel.readString()!!
        val distributorType = parcel.readString()
        val currentDistributorId = parcel.readString()
        val distributorName = parcel.readString()
        val account = parcel.readString()
        val isVip = parcel.readInt() != 0
        // Presence flag followed by the element count
        val userMenus = if (parcel.readInt() == 0) {
            null
        } else {
            // A count of 3, for example, presizes the list to 3 and reads three UserMenus in turn
            // from the current parcel position.
            val menuSize = parcel.readInt()
            ArrayList<UserMenus>(menuSize).apply {
                repeat(menuSize) {
                    add(element = UserMenus.CREATOR.createFromParcel(parcel))
                }
            }
        }
        return MerchantInfo(
            id = id,
            token = token,
            distributorType = distributorType,
            currentDistributorId = currentDistributorId,
            distributorName = distributorName,
            account = account,
            isVip = isVip,
            userMenus = userMenus,
        )
    }

    override fun newArray(size: Int): Array<MerchantInfo?> = arrayOfNulls(size = size)
}
