/*
 * Holds a menu entry that can nest further entries and writes itself to a Parcel. The layout is
 * four strings, a list flag, a count and then each child in turn, and UserMenusCreator reads them
 * back in that same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class UserMenus(
    val menuCode: String?,
    val title: String?,
    val menuType: String?,
    val icon: String?,
    val subMenu: List<UserMenus>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuCode)
        out.writeString(title)
        out.writeString(menuType)
        out.writeString(icon)
        // 0 marks a missing list; otherwise 1, the size and then every item
        if (subMenu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subMenu.size)
            // Each child writes its own children before the next sibling, so a tree of any depth
            // is flattened depth first.
            for (menu in subMenu) {
                menu.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMenus> = UserMenusCreator()
    }

}
