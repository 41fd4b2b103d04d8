/*
 * Rebuilds a UserMenus tree from a Parcel by reading the four strings first and then the child
 * list, the order that UserMenus.writeToParcel uses.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class UserMenusCreator : Parcelable.Creator<UserMenus> {
  override fun createFromParcel(parcel: Parcel): UserMenus {
    val menuCode = parcel.readString()
    val title = parcel.readString()
    val menuType = parcel.readString()
    val icon = parcel.readString()
    val list: ArrayList<UserMenus>?
    if (parcel.readInt() == 0) {
      list = null
    } else {
      val size = parcel.readInt()
      list = ArrayList(size)
      for (i in 0 until size) {
        // Going back through UserMenus.CREATOR makes each child read its own strings and sublist
        // before the next sibling starts.
        list.add(UserMenus.CREATOR.createFromParcel(parcel))
      }
    }
    return UserMenus(menuCode, title, menuType, icon, list)
  }

  override fun newArray(size: Int): Array<UserMenus?> = arrayOfNulls(size)
}
