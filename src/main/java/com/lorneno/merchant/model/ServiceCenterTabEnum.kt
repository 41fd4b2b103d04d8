/*
 * A fixed catalogue of service-center menu entries, each pairing the server's menu code with a
 * label and a grid icon. The entries are listed in groups: a group entry such as Warehouse comes
 * first, then the entries of that group, all with the group's icon. toServerCenterTab copies one
 * entry, field for field, into a ServerCenterTab, and the enum itself is Serializable, so an entry
 * can also go into an intent as it is.
 */
package com.lorneno.merchant.model

import androidx.annotation.DrawableRes
import com.lorneno.merchant.R
import com.lorneno.merchant.api.ServerCenterTab

/**
 * The service center's groups and entries. [code] is the menu code the server gives at sign-in
 * (MerchantInfo.userMenus[].menuCode and its subMenu); [desc] is the label, [icon] the grid icon.
 */
enum class ServiceCenterTabEnum(val code: String, val desc: String, @DrawableRes val icon: Int) : java.io.Serializable {
    /**
     * Entries are matched by code, so a code string has to stay equal to the server's menu code
     * even when the constant is renamed; Warehouse and WarehouseManagement share the label, so
     * only code tells them apart.
     */
    Warehouse("Warehouse", "仓库管理", R.drawable.service_center_ic_warehouse),
    /**
     * Warehouse entries through CreateStockCode all reuse the warehouse icon.
     */
    WarehouseIn("WarehouseIn", "商品入库", R.drawable.service_center_ic_warehouse),
    WarehouseOut("WarehouseOut", "商品出库", R.drawable.service_center_ic_warehouse),
    StockQuery("StockQuery", "库存查询", R.drawable.service_center_ic_warehouse),
    WarehouseManagement("WarehouseManagement", "仓库管理", R.drawable.service_center_ic_warehouse),
    WholesaleProcurement("WholesaleProcurement", "批发采购", R.drawable.service_center_ic_warehouse),
    CreateStockCode("CreateStockCode", "生成库存码", R.drawable.service_center_ic_warehouse),
    /**
     * The sales group: the entries through CouponWriteOff share the sales icon.
     */
    SalesManagement("SalesManagement", "销售管理", R.drawable.service_center_ic_sales),
    TorreRia("TorreRia", "在线报价", R.drawable.service_center_ic_sales),
    SalesBilling("SalesBilling", "销售开单", R.drawable.service_center_ic_sales),
    OrderFollow("OrderFollow", "订单跟进", R.drawable.service_center_ic_sales),
    PerformanceQuery("PerformanceQuery", "业绩查询", R.drawable.service_center_ic_sales),
    MarketingPromotion("MarketingPromotion", "营销推广", R.drawable.service_center_ic_sales),
    CouponWriteOff("CouponWriteOff", "优惠券核销", R.drawable.service_center_ic_sales),
    /**
     * The after-sales group, with three entries sharing its icon.
     */
    AfterSalesManagement("AfterSalesManagement", "售后管理", R.drawable.service_center_ic_after_sales),
    AfterSalesBilling("AfterSalesBilling", "售后开单", R.drawable.service_center_ic_after_sales),
    AfterOrderFollow("AfterOrderFollow", "售后跟进", R.drawable.service_center_ic_after_sales),
    ThreeGuaranteesService("ThreeGuaranteesService", "三包服务", R.drawable.service_center_ic_after_sales),
    /**
     * The merchant group, three entries.
     */
    Merchant("Merchant", "商户", R.drawable.service_center_ic_merchant),
    CreateMerchant("CreateMerchant", "新建商户", R.drawable.service_center_ic_merchant),
    MerchantManagement("MerchantManagement", "商户管理", R.drawable.service_center_ic_merchant),
    MerchantHandover("MerchantHandover", "商户移交", R.drawable.service_center_ic_merchant),
    /**
     * The customer group, three entries.
     */
    Customer("Customer", "客户", R.drawable.service_center_ic_customer),
    CreateCustomer("CreateCustomer", "新建客户", R.drawable.service_center_ic_customer),
    CustomerManagement("CustomerManagement", "客户管理", R.drawable.service_center_ic_customer),
    CustomerHandover("CustomerHandover", "客户移交", R.drawable.service_center_ic_customer),
    /**
     * OrganizationManagement heads the staff group; its three entries use the staff icon.
     */
    OrganizationManagement("OrganizationManagement", "组织管理", R.drawable.service_center_ic_staff),
    CreateStaff("CreateStaff", "新建员工", R.drawable.service_center_ic_staff),
    StaffManagement("StaffManagement", "员工管理", R.drawable.service_center_ic_staff),
    RoleManagement("RoleManagement", "角色管理", R.drawable.service_center_ic_staff),
    PermissionManagement("PermissionManagement", "权限管理", R.drawable.service_center_ic_staff);

    companion object {
        /**
         * Copies code, desc and icon unchanged.
         */
        fun toServerCenterTab(e: ServiceCenterTabEnum): ServerCenterTab = ServerCenterTab(e.code, e.desc, e.icon)
    }
}
