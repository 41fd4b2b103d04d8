/*
 * Area is a tree node for a region. It shows its name in a picker and can be passed through a
 * Parcel. writeToParcel and AreaParcelCreator must keep the same field order, and both recurse
 * into children.
 */
package com.lorneno.merchant.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData
import java.util.ArrayList

data class Area(
    val id: String,
    val name: String,
    val pid: String?,
    val children: List<Area>?
) : IPickerViewData, Parcelable {
    override fun getPickerViewText() = name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(pid)
        // A leading 0 marks null children and 1 marks a present list, so an empty list returns as
        // empty rather than null. For example, two children write 1, then 2, then each child.
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            children.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    private class AreaParcelCreator : Parcelable.Creator<Area> {
        override fun createFromParcel(source: Parcel) = Area(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt().let { size ->
                ArrayList<Area>(size).run {
                    repeat(size) {
                        // Each child is read through the same creator, so nested areas of any
                        // depth are rebuilt depth-first in write order.
                        add(CREATOR.createFromParcel(source))
                    }
                    this
                }
            }
        )

        override fun newArray(size: Int): Array<Area?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Area> = AreaParcelCreator()
    }
}
