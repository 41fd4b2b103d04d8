/*
 * Shows the service-center menu as a grouped grid: a fixed tree of six parent groups, each with
 * child entries, is filtered against the current user's menus and handed to ServiceCenterAdapter.
 * restoreState drives the flow by setting up the title bar, turning off pull-to-refresh and
 * load-more, reading visibleServiceCenterInfos and redrawing. Filtering goes by menuCode, keeping
 * a group only if the user holds its parent code and, inside it, only children listed in that
 * parent's subMenu.
 */
package com.lorneno.merchant.ui.servicecenter

import android.os.Bundle
import android.view.View
import app.cache.AppCache
import app.servicecenter.ServiceCenterAdapter
import app.ui.binding2.ServiceCenterFragmentBinding
import app.ui.base.BaseTitlePage
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.ServerCenterInfo
import com.lorneno.merchant.api.ServerCenterTab
import com.lorneno.merchant.model.ServiceCenterTabEnum
import com.lorneno.merchant.model.ServiceCenterTabEnum.Companion.toServerCenterTab

class ServiceCenterDelegate : BaseTitlePage() {

    private val viewBinding by lazy { ServiceCenterFragmentBinding.bind(contentView.getChildAt(0)) }

    /**
     * Built once per delegate and reused, so the filterTabs written by visibleServiceCenterInfos
     * land on these same objects; list order sets the order of groups and entries on screen.
     */
    private val serviceCenterInfoList by lazy {
        listOf(
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.Warehouse),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.WarehouseIn),
                    toServerCenterTab(ServiceCenterTabEnum.WarehouseOut),
                    toServerCenterTab(ServiceCenterTabEnum.StockQuery),
                    toServerCenterTab(ServiceCenterTabEnum.WarehouseManagement),
                    toServerCenterTab(ServiceCenterTabEnum.WholesaleProcurement),
                    toServerCenterTab(ServiceCenterTabEnum.CreateStockCode)
                )
            ),
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.SalesManagement),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.TorreRia),
                    toServerCenterTab(ServiceCenterTabEnum.SalesBilling),
                    toServerCenterTab(ServiceCenterTabEnum.OrderFollow),
                    toServerCenterTab(ServiceCenterTabEnum.PerformanceQuery),
                    toServerCenterTab(ServiceCenterTabEnum.MarketingPromotion),
                    toServerCenterTab(ServiceCenterTabEnum.CouponWriteOff)
                )
            ),
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.AfterSalesManagement),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.AfterSalesBilling),
                    toServerCenterTab(ServiceCenterTabEnum.AfterOrderFollow),
                    toServerCenterTab(ServiceCenterTabEnum.ThreeGuaranteesService)
                )
            ),
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.Merchant),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.CreateMerchant),
                    toServerCenterTab(ServiceCenterTabEnum.MerchantManagement),
                    toServerCenterTab(ServiceCenterTabEnum.MerchantHandover)
                )
            ),
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.Customer),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.CreateCustomer),
                    toServerCenterTab(ServiceCenterTabEnum.CustomerManagement),
                    toServerCenterTab(ServiceCenterTabEnum.CustomerHandover)
                )
            ),
            ServerCenterInfo(
                parentMenus = toServerCenterTab(ServiceCenterTabEnum.OrganizationManagement),
                childMenus = listOf(
                    toServerCenterTab(ServiceCenterTabEnum.CreateStaff),
                    toServerCenterTab(ServiceCenterTabEnum.StaffManagement),
                    toServerCenterTab(ServiceCenterTabEnum.RoleManagement),
                    toServerCenterTab(ServiceCenterTabEnum.PermissionManagement)
                )
            )
        )
    }

    /**
     * Recomputed on every read from the current AppCache.userMenus. Example: if the user holds the
     * Warehouse menu and its subMenu has the codes of StockQuery and WarehouseIn, the group is
     * kept with filterTabs [WarehouseIn, StockQuery], in childMenus order rather than subMenu
     * order; a group whose parent code is absent is left out, and so is every group when userMenus
     * is null.
     */
    val visibleServiceCenterInfos: List<ServerCenterInfo>
        get() = buildList {
            for (serverCenterInfo in serviceCenterInfoList) {
                val existParent = AppCache.userMenus?.filter {
                    serverCenterInfo.parentMenus?.menuCode == it.menuCode
                }
                // 当前用户是否拥有当前父菜单
                if (existParent.isNullOrEmpty()) continue

                // Only the first matching user menu's subMenu is checked; a kept parent whose
                // subMenu is null or matches nothing still appears with an empty filterTabs, and
                // null childMenus gives null filterTabs.
                serverCenterInfo.filterTabs = serverCenterInfo.childMenus?.let { childMenus ->
                    arrayListOf<ServerCenterTab>().apply {
                        childMenus.forEach { childMenu ->
                            if (existParent[0].subMenu?.any { it.menuCode == childMenu.menuCode } == true) {
                                add(childMenu)
                            }
                        }
                    }
                }
                add(serverCenterInfo)
            }
        }

    /**
     * First access wires the RecyclerView with a GroupedGridLayoutManager given this adapter, the
     * adapter itself and a dp_20 space divider; being lazy, this setup runs once.
     */
    val serviceCenterAdapter by lazy {
        ServiceCenterAdapter(getActivity()).apply {
            // four columns per row
            viewBinding.rv.layoutManager =
                GroupedGridLayoutManager(getActivity(), 4, this)
            viewBinding.rv.adapter = this

            RecyclerViewDivider.with(getActivity())
                .size(resources2.getDimensionPixelSize(R.dimen.dp_20))
                .asSpace()
                .build().addTo(viewBinding.rv)
        }
    }

    override fun getLayoutId(): Int = R.layout.service_center_fragment

    override fun restoreState(savedInstanceState: Bundle?) {
        onInitialize()

        titleView.setText(R.string.main_tab_server_center)
        // INVISIBLE rather than GONE keeps the side views' space in the title bar layout.
        leftView.visibility = View.INVISIBLE
        rightContainer.visibility = View.INVISIBLE
        showBottomLine()

        // The menu list is built locally, so there is nothing for refresh or load-more to fetch.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)

        // This first read of serviceCenterAdapter runs its lazy RecyclerView setup, and the getter
        // filters against the menus cached at this moment; notifyDataSetChanged then redraws every
        // group.
        serviceCenterAdapter.serverCenterInfos = visibleServiceCenterInfos
        serviceCenterAdapter.notifyDataSetChanged()
    }
}
