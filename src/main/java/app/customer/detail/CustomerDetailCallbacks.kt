/*
 * Answers the authorization dialog's events for the customer detail screen, using state held on
 * CustomerDetailActivity. Brand and city clicks open a picker when the merchant model already
 * holds that list, and otherwise request it. Date clicks open a time picker and write the result
 * into activity.areaDialog. Confirm hands the AuthBrand to submitAuthBrand.
 */
package app.customer.detail

import app.auth.dialog.AuthEmpowerDialog
import app.auth.dialog.BrandEmpowerDialog
import app.util.DateUtils
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.bean.Area
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import androidx.fragment.app.DialogFragment

class CustomerDetailCallbacks(
    private val activity: CustomerDetailActivity
) : AuthEmpowerDialog.EmpowerCallback {

    override fun onAreaClick() {
        // A missing area id or brand distributor id becomes an empty string in the cityList
        // request.
        val areaId: String = activity.selectedAreaId.orEmpty()
        val merchantModel = activity.merchantModel
        val brand = activity.selectedBrand
        merchantModel.cityList(brand?.distributorId.orEmpty(), areaId)
    }

    override fun onBeginDateClick() {
        // Nothing is written when areaDialog is null. Otherwise a pick also moves the end date
        // 86,400,000 ms later, so a begin of 10:00 gives an end of 10:00 on the next day.
        activity.delegate.showTimePicker(activity) { date, _ ->
            activity.areaDialog?.let {
                // The full formatted value is stored on the dialog, but the view shows only its
                // yyyy-MM-dd part. The cast throws if viewDelegate is not a BrandEmpowerDialog.
                val beginDate = DateUtils.formatDateTime(date)
                it.beginDate = beginDate
                (it.viewDelegate as BrandEmpowerDialog).beginDateView.text =
                    DateUtils.reformatDateTime(beginDate, "yyyy-MM-dd")
            }
            // the end date starts one day after the chosen begin date
            activity.areaDialog?.setEndDate(DateUtils.formatDateTime(java.util.Date(date.time + 24L * 60 * 60 * 1000)))
        }
    }

    override fun onBrandClick() {
        val brandListOwner = activity.merchantModel.brandListResult
        val listResult: InfoResult<List<Brand>>? = brandListOwner.getValue()
        // The picker opens only when the stored result has data. A null result or null data calls
        // brandList() instead, and this click does not open the picker.
        listResult?.data?.let {
            activity.showBrandPicker()
        } ?: activity.merchantModel.brandList()
    }

    override fun onCityClick() {

        val areaListOwner = activity.merchantModel.areaListResult
        val listResult: InfoResult<List<Area>>? = areaListOwner.getValue()
        // The picker gets a mutable copy of the areas, and onMerchantAreaSelected receives the
        // original list. When no area data is held, the fallback requests cities with an empty
        // area id.
        listResult?.data?.let { data ->
            activity.delegate.showAreaPicker(activity, data.toMutableList()) { picker, place, area, _ ->
                CustomerDetailActivity.onMerchantAreaSelected(activity, data, picker, place, area)
            }
        } ?: activity.merchantModel.let { m ->
            m.cityList(activity.selectedBrand?.distributorId.orEmpty(), "")
        }
    }

    override fun onConfirm(dialog: DialogFragment?, authBrand: AuthBrand) {
        CustomerDetailActivity.submitAuthBrand(activity, dialog, authBrand)
    }

    override fun onEndDateClick() {
        // A pick here replaces any end date that onBeginDateClick set.
        activity.delegate.showTimePicker(activity) { date, _ ->
            activity.areaDialog?.setEndDate(DateUtils.formatDateTime(date))
        }
    }
}
