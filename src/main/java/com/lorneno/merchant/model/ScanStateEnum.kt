/*
 * Scan results are named by stock direction (Warehousing or OutBound) and sale status. Each state
 * string equals its constant's name, so valueOf on a received string resolves to the same constant
 * and throws IllegalArgumentException for anything else. The companion object declares no members.
 */
package com.lorneno.merchant.model

enum class ScanStateEnum(val state:String){
    Warehousing_NotWarehoused("Warehousing_NotWarehoused"), // 未入库
    Warehousing_ReceivedAndSold("Warehousing_ReceivedAndSold"), // 已入库-已售出
    Warehousing_ReceivedAndSold_VehicleNotStored("Warehousing_ReceivedAndSold_VehicleNotStored"), // 已入库-已售出-车辆未回库
    Warehousing_ReceivedAndSold_UnWarehousedAccessoriesAndEquipment("Warehousing_ReceivedAndSold_UnWarehousedAccessoriesAndEquipment"), // 已入库-已售出-待回库配件装备
    Warehousing_ReceivedAndNotSold("Warehousing_ReceivedAndNotSold"), // 已入库-未售出
    OutBound_ReceivedAndSold("OutBound_ReceivedAndSold"), // 已出库-已售出
    OutBound_ReceivedAndSold_VehicleNotStored("OutBound_ReceivedAndSold_VehicleNotStored"), // 已出库-已售出-车辆未回库
    OutBound_ReceivedAndSold_UnWarehousedAccessoriesAndEquipment("OutBound_ReceivedAndSold_UnWarehousedAccessoriesAndEquipment"), // 已出库-已售出-待回库配件装备
    OutBound_ReceivedAndNotSold("OutBound_ReceivedAndNotSold"), // 已出库-未售出
    Warehousing_ReceivedAndNotDistribution("Warehousing_ReceivedAndNotDistribution"), // 已入库-已售出后未派工
    // 同一级别的放在上一行
    ;

    companion object
}
