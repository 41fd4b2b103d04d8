/*
 * MemberInfo carries one member's profile and order totals and parcels itself. Its companion
 * CREATOR reads the fields back in the same order. The Boolean is encoded as an int, and each
 * nullable number is written behind a presence flag.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class MemberInfo(
    val id: String,
    val customerId: String,
    val avatar: String?,
    val nickName: String?,
    val isVip: Boolean,
    var remark: String?,
    var memberDescribe: String?,
    val joinTime: String?,
    val consumeTime: String?,
    val totalOrderNum: Int?,
    val totalAmount: Double?
): Parcelable {
    /**
     * Nullable strings go straight to writeString, since Parcel stores null strings itself. Only
     * the Boolean and the two nullable numbers need manual encoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(customerId)
        writeString(avatar)
        writeString(nickName)
        // The reader treats any non-zero int as true.
        writeInt(if (isVip) 1 else 0)
        writeString(remark)
        writeString(memberDescribe)
        writeString(joinTime)
        writeString(consumeTime)
        // A null number writes a lone 0 flag, otherwise 1 then the value. For example,
        // totalOrderNum 5 writes 1 then 5, and null writes just 0.
        if (totalOrderNum == null) writeInt(0) else {
            writeInt(1)
            writeInt(totalOrderNum)
        }
        if (totalAmount == null) writeInt(0) else {
            writeInt(1)
            writeDouble(totalAmount)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<MemberInfo> {
        /**
         * Only id and customerId are forced non-null with !!, so a null there throws. The other
         * strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) { MemberInfo(
            readString()!!,
            readString()!!,
            readString(),
            readString(),
            readInt() != 0,
            readString(),
            readString(),
            readString(),
            readString(),
            if (readInt() == 0) null else readInt(),
            if (readInt() == 0) null else readDouble()
        ) }

        override fun newArray(size: Int) = arrayOfNulls<MemberInfo>(size)
    }
}
