/*
 * Marketing holds one material's details and flattens itself into an Android Parcel field by
 * field. MarketingCreator reads the same sequence back positionally, so both sides must keep the
 * same field order and types. Each nullable list is written behind a presence flag, so null and
 * empty lists stay distinct after a round trip.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * 素材详情
 */
data class Marketing(
    val id: String,

    /**
     * 首图
     */
    val firstPicture: String,
    val name: String,
    val goodsType: String,
    val goodsTypeShow: String,
    val materialType: String,
    val materialTypeShow: String,
    val state: String,
    val pageViews: Int,
    var shareCnt: Int,
    val createTime: String,
    val files: List<GoodsAttach>?,
    val videos: List<GoodsAttach>?,
    val videoCover: List<GoodsAttach>?,
    var attachList: List<Banner>?,
) : Parcelable {
    /**
     * Writes the eleven scalar fields in constructor order, then the four lists. Any added,
     * removed or reordered field must change both this method and
     * MarketingCreator.createFromParcel together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstPicture)
        dest.writeString(name)
        dest.writeString(goodsType)
        dest.writeString(goodsTypeShow)
        dest.writeString(materialType)
        dest.writeString(materialTypeShow)
        dest.writeString(state)
        dest.writeInt(pageViews)
        dest.writeInt(shareCnt)
        dest.writeString(createTime)
        // Each list: presence flag, then size, then the items
        val files = this.files
        // A null list writes only the 0 flag and no size, so the reader returns null without
        // consuming a size. An empty list writes 1 then 0, which reads back as an empty list
        // rather than null.
        if (files == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(files.size)
            for (item in files) {
                item.writeToParcel(dest, flags)
            }
        }
        val videos = this.videos
        if (videos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videos.size)
            for (item in videos) {
                item.writeToParcel(dest, flags)
            }
        }
        val videoCover = this.videoCover
        if (videoCover == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoCover.size)
            for (item in videoCover) {
                item.writeToParcel(dest, flags)
            }
        }
        // Banner items are written by their own writeToParcel but read back with
        // parcelableCreator<Banner>(), so their layout must match what that creator reads.
        val attachList = this.attachList
        if (attachList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachList.size)
            for (item in attachList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marketing> = MarketingCreator()
    }
}
