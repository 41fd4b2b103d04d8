/*
 * Hosts the service center grid and turns taps on its tiles into navigation. On creation it
 * observes the distributor role flag and reloads the adapter from the delegate's visible entries
 * on each change. A child click looks up the tapped tab by group and child position and dispatches
 * on its menu code to start the matching screen. Warehouse out and sales billing branch on the
 * same flag, so the flag both triggers reloading and decides where those two tiles lead.
 */
package app.servicecenter

import android.content.Intent
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.model.ServiceCenterTabEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.scan.ob.follow.OutBoundOrderFollowActivity
import com.lorneno.merchant.ui.servicecenter.ServiceCenterDelegate
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerActivity
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.marketing.MarketingExtensionActivity
import com.lorneno.merchant.ui.servicecenter.merchant.MerchantManagerActivity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.TorreRiaActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import com.lorneno.merchant.ui.servicecenter.torreria.sales.follow.SalesOrderFollowActivity
import com.lorneno.merchant.ui.servicecenter.sale.AchievementQueryActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.SanBaoServiceActivity
import com.lorneno.merchant.ui.servicecenter.staff.StaffManagerActivity
import com.lorneno.merchant.ui.servicecenter.staff.add.StaffAddActivity
import com.lorneno.merchant.ui.servicecenter.staff.power.RoleManagerActivity
import com.lorneno.merchant.ui.servicecenter.staff.role.AuthorityManagerActivity
import com.lorneno.merchant.ui.servicecenter.stockcode.StockCodeActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity
import com.lorneno.merchant.ui.servicecenter.verification.DiscountVerificationActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.WareHouseManagerActivity
import com.lorneno.merchant.ui.tab.MainTabActivity

class ServiceCenterFragment : BaseFragment<ServiceCenterDelegate>() {
    override fun getDelegateClass(): Class<ServiceCenterDelegate> {
        return ServiceCenterDelegate::class.java
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Each emission replaces the adapter's whole list with the delegate's current visible
        // entries and redraws the full grid.
        DistributorRoleFlag.observe(this) {
            delegate.serviceCenterAdapter.run {
                serverCenterInfos = delegate.visibleServiceCenterInfos
                notifyDataSetChanged()
            }
        }
        // The lookup reads the same list the adapter displays, so the positions match the tapped
        // tile; a null list or null filterTabs gives a null tab, and then nothing runs.
        delegate.serviceCenterAdapter.setOnChildClickListener { _, _, groupPosition, childPosition ->
            val tab = delegate.serviceCenterAdapter.serverCenterInfos
                ?.get(groupPosition)
                ?.filterTabs
                ?.get(childPosition)
            // activity is null while the fragment is detached, and then the click is ignored;
            // inside, it is the host activity used as the Intent context.
            activity?.let {
                tab?.run {
                    // Kotlin's when runs only the first branch whose enum code equals menuCode; a
                    // code that matches no branch does nothing.
                    when (menuCode) {
                        ServiceCenterTabEnum.WarehouseIn.code -> {
                            ScanGoodsDetailActivity.start(
                                it,
                                StockOperationEnum.WH
                            )
                        }
                        ServiceCenterTabEnum.WarehouseOut.code -> {
                            // Comparing with true treats a null flag as non-distributor. A
                            // distributor opens simple sales billing with the sale billing type
                            // and the outbound title; anyone else opens outbound order follow.
                            if (DistributorRoleFlag.value == true) {
                                val i =
                                    Intent(it, SimpleSalesBillingActivity::class.java).putExtra(
                                        "type",
                                        BillingTypeEnum.SaleBilling
                                    ).putExtra(
                                        "title",
                                        getString(R.string.service_center_product_outbound)
                                    )
                                it.startActivity(i)
                            } else {
                                // The extra key here is billingTypeEnum, not type as in the
                                // distributor branch, so each key must match what its own target
                                // activity reads.
                                val i =
                                    Intent(requireActivity(), OutBoundOrderFollowActivity::class.java).putExtra(
                                        "billingTypeEnum",
                                        BillingTypeEnum.SaleBilling
                                    )
                                requireActivity().startActivity(i)
                            }
                        }
                        ServiceCenterTabEnum.StockQuery.code -> {
                            it.startActivity(Intent(it, StockQueryActivity::class.java))
                        }
                        ServiceCenterTabEnum.WarehouseManagement.code -> {
                            it.startActivity(Intent(it, WareHouseManagerActivity::class.java))
                        }
                        // Switches the host to tab index 1 rather than starting an activity; the
                        // cast throws ClassCastException if the host is not MainTabActivity.
                        ServiceCenterTabEnum.WholesaleProcurement.code -> {
                            (it as MainTabActivity).switchTab(1)
                        }
                        ServiceCenterTabEnum.CreateStockCode.code -> {
                            // Stock code generation always starts with an empty equipment code
                            // extra.
                            it.startActivity(
                                Intent(it, StockCodeActivity::class.java).putExtra(
                                    "equipmentCode",
                                    ""
                                )
                            )
                        }
                        ServiceCenterTabEnum.TorreRia.code -> {
                            TorreRiaActivity.start(
                                it,
                                BillingTypeEnum.TorreRia
                            )
                        }
                        // Order follow passes sale billing; the after-sales order follow entry
                        // below opens the same activity with after-sales billing.
                        ServiceCenterTabEnum.OrderFollow.code -> {
                            SalesOrderFollowActivity.start(
                                it,
                                BillingTypeEnum.SaleBilling
                            )
                        }
                        ServiceCenterTabEnum.PerformanceQuery.code -> {
                            it.startActivity(Intent(it, AchievementQueryActivity::class.java))
                        }
                        ServiceCenterTabEnum.MarketingPromotion.code -> {
                            it.startActivity(Intent(it, MarketingExtensionActivity::class.java))
                        }
                        ServiceCenterTabEnum.CouponWriteOff.code -> {
                            it.startActivity(Intent(it, DiscountVerificationActivity::class.java))
                        }
                        // Create customer and the distributor case of sales billing both open
                        // CustomerAdd2Activity with an empty string; only the ServiceCenterTabEnum
                        // argument differs.
                        ServiceCenterTabEnum.CreateCustomer.code -> {
                            CustomerAdd2Activity.start(
                                it,
                                "",
                                ServiceCenterTabEnum.CreateCustomer
                            )
                        }
                        ServiceCenterTabEnum.CreateMerchant.code -> {
                            MerchantAddActivity.start(it, "")
                        }
                        // Customer management and customer handover share CustomerManagerActivity,
                        // and merchant management and handover share MerchantManagerActivity; only
                        // the MerchantTabEnum value passed differs.
                        ServiceCenterTabEnum.CustomerManagement.code -> {
                            CustomerManagerActivity.start(it, MerchantTabEnum.CustomerManager)
                        }
                        ServiceCenterTabEnum.MerchantManagement.code -> {
                            MerchantManagerActivity.start(it, MerchantTabEnum.MerchantManager)
                        }
                        ServiceCenterTabEnum.CustomerHandover.code -> {
                            CustomerManagerActivity.start(it, MerchantTabEnum.CustomerTransfer)
                        }
                        ServiceCenterTabEnum.MerchantHandover.code -> {
                            MerchantManagerActivity.start(it, MerchantTabEnum.MerchantTransfer)
                        }
                        ServiceCenterTabEnum.CreateStaff.code -> {
                            StaffAddActivity.start(it)
                        }
                        ServiceCenterTabEnum.StaffManagement.code -> {
                            it.startActivity(Intent(it, StaffManagerActivity::class.java))
                        }
                        // Permission management opens AuthorityManagerActivity through its start
                        // helper, while role management below opens RoleManagerActivity with a
                        // plain Intent.
                        ServiceCenterTabEnum.PermissionManagement.code -> {
                            AuthorityManagerActivity.start(it)
                        }
                        ServiceCenterTabEnum.RoleManagement.code -> {
                            it.startActivity(Intent(it, RoleManagerActivity::class.java))
                        }
                        ServiceCenterTabEnum.SalesBilling.code -> {
                            // Same null-as-false flag check: a distributor opens
                            // CustomerAdd2Activity tagged SalesBilling, and anyone else opens
                            // TorreRiaAddActivity with sale billing.
                            if (DistributorRoleFlag.value == true) {
                                CustomerAdd2Activity.start(
                                    it,
                                    "",
                                    ServiceCenterTabEnum.SalesBilling
                                )
                            } else {
                                TorreRiaAddActivity.start(
                                    it,
                                    BillingTypeEnum.SaleBilling
                                )
                            }
                        }
                        // After-sales billing ignores the role flag and always opens
                        // TorreRiaAddActivity with the after-sales billing type.
                        ServiceCenterTabEnum.AfterSalesBilling.code -> {
                            TorreRiaAddActivity.start(
                                it,
                                BillingTypeEnum.AfterSalesBilling
                            )
                        }
                        ServiceCenterTabEnum.AfterOrderFollow.code -> {
                            SalesOrderFollowActivity.start(
                                it,
                                BillingTypeEnum.AfterSalesBilling
                            )
                        }
                        // The three guarantees service screen starts with no extras.
                        ServiceCenterTabEnum.ThreeGuaranteesService.code -> {
                            it.startActivity(Intent(it, SanBaoServiceActivity::class.java))
                        }
                    }
                }
            }
        }
    }
}
