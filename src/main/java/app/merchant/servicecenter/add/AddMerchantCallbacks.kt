/*
 * Answers the authorization dialog's requests on the merchant add screen. Date clicks open the
 * delegate's time picker and write the picked dates back to the activity's confirm dialog. City
 * and brand clicks use the area and brand lists already held in the activity's model, or ask the
 * model to load them when they are absent. Confirm passes the brand on to the activity's add step.
 */
package app.merchant.servicecenter.add

import android.view.View
import app.auth.dialog.AuthEmpowerDialog
import app.auth.dialog.BrandEmpowerDialog
import app.util.DateUtils
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddDelegate
import androidx.fragment.app.DialogFragment
import java.util.Date

class AddMerchantCallbacks(private val activity: MerchantAddActivity) : AuthEmpowerDialog.EmpowerCallback {

    override fun onBeginDateClick() {
        activity.delegate.showTimePicker(activity) { date, view -> setStartDate(activity, date, view) }
    }

    override fun onEndDateClick() {
        activity.delegate.showTimePicker(activity) { date, view -> setEndDate(activity, date, view) }
    }

    override fun onCityClick() {
        val provinceListInfoResult = activity.merchantModel.areaListResult.value
        val provinceList = provinceListInfoResult?.data
        // The picker is shown only when the area list has loaded; otherwise this click only asks
        // loadCities for the selected brand's distributor with an empty area id.
        if (provinceListInfoResult != null && provinceList != null) {
            (activity.delegate as MerchantAddDelegate).showOptionsPicker(activity, provinceList) { option1, _, _, _ ->
                // As in the activity's area-list handler, the first level picks the region.
                activity.pickedAreaId = provinceList[option1].id
                activity.confirmDialog?.setRegion(provinceList[option1].name, provinceList[option1].id)
            }
        } else {
            activity.merchantModel.loadCities(activity.selectedBrand?.distributorId, "")
        }
    }

    override fun onBrandClick() {
        // Same lazy pattern: with no brand data the click only requests the list, and the
        // selection dialog opens on a click once the data exists.
        if (activity.merchantModel.brandListResult.value?.data == null) {
            activity.merchantModel.brandList()
        } else {
            activity.showBrandSelectDialog()
        }
    }

    override fun onAreaClick() {
        // Reuses the area id that onCityClick stored on the activity when a region was picked.
        val typedData = activity.pickedAreaId
        activity.merchantModel.loadCities(activity.selectedBrand?.distributorId, typedData)
    }

    override fun onConfirm(dialog: DialogFragment?, authBrand: AuthBrand) {
        MerchantAddActivity.addAuthBrand(activity, dialog, authBrand)
    }

    companion object {
        /**
         * 事件处理相关方法
         */
        private fun setStartDate(activity: MerchantAddActivity, date: Date, v: View) {
            activity.confirmDialog?.let {
                // The dialog keeps the full date-time string, while the view below shows only the
                // yyyy-MM-dd part.
                val beginDate = DateUtils.formatDateTime(date)
                it.beginDate = beginDate
                (it.viewDelegate as BrandEmpowerDialog).beginDateView.text = DateUtils.reformatDateTime(beginDate, "yyyy-MM-dd")
            }
            // The end date defaults to one year after the chosen start date
            activity.confirmDialog?.setEndDate(DateUtils.formatDateTime(DateUtils.addYears(date, 1)))
        }

        /**
         * Unlike setStartDate, this leaves the start date untouched and sets no default.
         */
        private fun setEndDate(activity: MerchantAddActivity, date: Date, v: View) {
            activity.confirmDialog?.let { it.setEndDate(DateUtils.formatDateTime(date)) }
        }

    }
}
