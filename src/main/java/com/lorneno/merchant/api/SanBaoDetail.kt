/*
 * Carries the full detail of one service order, which is a flat set of string fields plus a list
 * of Faults, between Android components as a Parcelable. writeToParcel writes every field in one
 * fixed sequence, and SanBaoDetailCreator.createFromParcel reads them back in that same sequence
 * to rebuild an equal object. The Parcel holds no field names, so the two methods stay correct
 * only while their orders match.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, and faults is compared element by element. id is the only non-null string, and faults
 * itself is never null, though it can be empty.
 */
data class SanBaoDetail(
    val id: String, //服务单id
    val customerId: String?, //服务单客户id
    val customerName: String?, //服务单客户名称
    val phone: String?, //服务单客户电话
    val postalCode: String?, //邮编
    val provinceCode: String?, //服务单省市 code
    val province: String?, //服务单省市
    val cityCode: String?, //服务单市 code
    val city: String?, //服务单市
    val areaCode: String?, //服务单地区 code
    val area: String?, //服务单地区
    val address: String?, //服务单客户地址
    val motorModel: String?, //车型号
    val brandId: String?,
    val vin: String?, //服务单车架号
    val engineNo: String?, //服务单发动机号
    val purchaseTime: String?, //服务单购买时间
    val mileage: String?, //公里数
    val roadType: String?,
    val roadTypeShow: String?,
    val weatherType: String?,
    val weatherTypeShow: String?,
    val speedType: String?,
    val speedTypeShow: String?,
    val useType: String?,
    val useTypeShow: String?,
    val state: String?,
    val stateShow: String?,
    val applyUser: String?,
    val applyUserId: String?,
    val applyDistributorId: String?,
    val applyDistributorName: String?,
    val applyTime: String?,
    val agentId: String?,
    val factoryId: String?,
    val agentRemark: String?,
    val factoryRemark: String?,
    val faults: List<Faults>
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * flags is ignored, so parcels written as return values and as arguments come out identical.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Inserting, removing or reordering a write here without the same change at the
            // matching read in createFromParcel shifts every later value into the wrong field, and
            // no error is raised.
            writeString(id)
            writeString(customerId)
            writeString(customerName)
            writeString(phone)
            writeString(postalCode)
            writeString(provinceCode)
            writeString(province)
            writeString(cityCode)
            writeString(city)
            writeString(areaCode)
            writeString(area)
            writeString(address)
            writeString(motorModel)
            writeString(brandId)
            writeString(vin)
            writeString(engineNo)
            writeString(purchaseTime)
            writeString(mileage)
            writeString(roadType)
            writeString(roadTypeShow)
            writeString(weatherType)
            writeString(weatherTypeShow)
            writeString(speedType)
            writeString(speedTypeShow)
            writeString(useType)
            writeString(useTypeShow)
            writeString(state)
            writeString(stateShow)
            writeString(applyUser)
            writeString(applyUserId)
            writeString(applyDistributorId)
            writeString(applyDistributorName)
            writeString(applyTime)
            writeString(agentId)
            writeString(factoryId)
            writeString(agentRemark)
            writeString(factoryRemark)
            // The list is written with a length prefix. For example, two faults give the int 2
            // followed by two serialized objects, and an empty list gives only the int 0.
            writeInt(faults.size)
            faults.forEach {
                // writeSerializable accepts only Serializable values, so Faults must implement it.
                // Each element goes through Java serialization rather than Parcelable.
                writeSerializable(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SanBaoDetail> = SanBaoDetailCreator()
    }

    /**
     * Kept private so the only way to reach it is through CREATOR.
     */
    private class SanBaoDetailCreator : Parcelable.Creator<SanBaoDetail> {
        override fun createFromParcel(source: Parcel): SanBaoDetail {
            source.run {
                // The reads must follow the write order in writeToParcel exactly, one readString
                // per writeString.
                val id = readString()
                val customerId = readString()
                val customerName = readString()
                val phone = readString()
                val postalCode = readString()
                val provinceCode = readString()
                val province = readString()
                val cityCode = readString()
                val city = readString()
                val areaCode = readString()
                val area = readString()
                val address = readString()
                val motorModel = readString()
                val brandId = readString()
                val vin= readString()
                val engineNo = readString()
                val purchaseTime = readString()
                val mileage = readString()
                val roadType = readString()
                val roadTypeShow = readString()
                val weatherType = readString()
                val weatherTypeShow = readString()
                val speedType = readString()
                val speedTypeShow = readString()
                val useType = readString()
                val useTypeShow = readString()
                val state = readString()
                val stateShow = readString()
                val applyUser = readString()
                val applyUserId = readString()
                val applyDistributorId = readString()
                val applyDistributorName = readString()
                val applyTime = readString()
                val agentId = readString()
                val factoryId = readString()
                val agentRemark = readString()
                val factoryRemark = readString()
                // Built as a mutable list, but handed to the constructor as a read-only List.
                val list = mutableListOf<Faults>()
                // The count written by writeToParcel sets how many objects are read back. A count
                // of 0 or below runs no iterations and leaves the list empty.
                repeat(readInt()) {
                    // If the stream holds an object of another class, the cast throws
                    // ClassCastException and unparceling fails.
                    list.add(readSerializable() as Faults)
                }
                // Named arguments let the constructor order differ from the parcel order. id!!
                // throws if the parcel held a null string there, which a parcel written by
                // writeToParcel cannot, because id is non-null.
                return SanBaoDetail(
                        id = id!!,
                        customerId = customerId,
                        customerName = customerName,
                        phone = phone,
                        postalCode = postalCode,
                        provinceCode = provinceCode,
                        province = province,
                        cityCode = cityCode,
                        city = city,
                        areaCode = areaCode,
                        area = area,
                        address = address,
                        motorModel = motorModel,
                        brandId = brandId,
                        vin = vin,
                        engineNo = engineNo,
                        purchaseTime = purchaseTime,
                        mileage = mileage,
                        roadType = roadType,
                        roadTypeShow = roadTypeShow,
                        weatherType = weatherType,
                        weatherTypeShow = weatherTypeShow,
                        speedType = speedType,
                        speedTypeShow = speedTypeShow,
                        useType = useType,
                        useTypeShow = useTypeShow,
                        state = state,
                        stateShow = stateShow,
                        applyUser = applyUser,
                        applyUserId = applyUserId,
                        applyDistributorId = applyDistributorId,
                        applyDistributorName = applyDistributorName,
                        applyTime = applyTime,
                        agentId = agentId,
                        factoryId = factoryId,
                        agentRemark = agentRemark,
                        factoryRemark = factoryRemark,
                        faults = list
                )
            }
        }

        /**
         * Gives back an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<SanBaoDetail?> = arrayOfNulls(size)
    }
}
