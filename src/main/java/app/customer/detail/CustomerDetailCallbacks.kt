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

/**
 * Handles the clicks of the empowerment dialog and passes them to the activity and its merchant
 * model.
 */
class CustomerDetailCallbacks(
    private val activity: CustomerDetailActivity
) : AuthEmpowerDialog.EmpowerCallback {

    override fun onAreaClick() {
        val areaId: String = activity.selectedAreaId
        val merchantModel = activity.getMerchantModel()
        val brand = activity.selectedBrand
        // The distributor id is null when no brand is selected.
        merchantModel.loadCities(brand?.distributorId, areaId)
    }

    /**
     * Choosing a begin date also sets the end date to one day later. A date picked on the 10th
     * gives an end date of the 11th.
     */
    override fun onBeginDateClick() {
        activity.getDelegate().showTimePicker(activity) { date, _ ->
            activity.authEmpowerDialog?.let {
                val beginDate = DateUtils.toDateString(date)
                it.beginDate = beginDate
                (it.viewDelegate as BrandEmpowerDialog).beginDateView.text =
                    DateUtils.reformat(beginDate, "yyyy-MM-dd")
            }
            // the end date starts one day after the chosen begin date
            activity.authEmpowerDialog?.setEndDate(DateUtils.toDateString(DateUtils.addDays(date, 1)))
        }
    }

    /**
     * The brand picker opens only once the brand list has loaded; until then the list is requested
     * and the click does nothing more.
     */
    override fun onBrandClick() {
        val brandListOwner = CustomerDetailActivity.detailModelOf(activity).brandListResult
        val listResult: InfoResult<List<Brand>>? = brandListOwner.getValue()
        listResult?.data?.let {
            activity.showBrandPicker()
        } ?: activity.getMerchantModel().brandList()
    }

    /**
     * Without a loaded area list, cities are requested with an empty area id instead of opening
     * the picker.
     */
    override fun onCityClick() {

        val areaListOwner = CustomerDetailActivity.detailModelOf(activity).areaListResult
        val listResult: InfoResult<List<Area>>? = areaListOwner.getValue()
        listResult?.data?.let { data ->
            activity.getDelegate().showAreaPicker(activity, data) { picker, place, area, city ->
                CustomerDetailActivity.onAreaPicked(activity, data, picker, place, area, city)
            }
        } ?: activity.getMerchantModel().let { m ->
            m.loadCities(activity.selectedBrand?.distributorId, "")
        }
    }

    override fun onConfirm(dialog: DialogFragment?, authBrand: AuthBrand) {
        activity.submitApplyAuth(dialog, authBrand)
    }

    /**
     * Overwrites the end date that a begin date pick set.
     */
    override fun onEndDateClick() {
        activity.getDelegate().showTimePicker(activity) { date, _ ->
            activity.authEmpowerDialog?.setEndDate(DateUtils.toDateString(date))
        }
    }
}
