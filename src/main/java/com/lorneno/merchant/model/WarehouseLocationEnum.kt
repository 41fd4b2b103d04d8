/*
 * The state string of each constant matches the constant's own name.
 */
package com.lorneno.merchant.model

enum class WarehouseLocationEnum(val state: String) {
    ScanWarehousing("ScanWarehousing"), LocationOrigin("LocationOrigin"), LocationTransfer(
        "LocationTransfer"
    )
}
