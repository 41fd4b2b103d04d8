/*
 * A staff member or role entry that Android can pass between screens, since @Parcelize generates
 * its parcel code; pickers list it by role name.
 */
package com.lorneno.merchant.api

import android.os.Parcelable

import com.contrarywind.interfaces.IPickerViewData

import kotlinx.parcelize.Parcelize

/**
 * A staff member, or a role entry of api/role/dropdown (the role picker shows roleName).
 * state is "on" or "off" and is flipped in place after a frozen toggle.
 */
@Parcelize
data class Staff(
    val id: String,
    val fullName: String?,
    val account: String?,       // 手机号
    val roleId: String,
    val roleName: String?,
    var state: String?
) : IPickerViewData, Parcelable {
    /**
     * Role pickers show roleName, which can be null.
     */
    override fun getPickerViewText() = roleName
}
