/*
 * Drives the screen for adding, editing and deleting an address: an AddressInfo passed in the
 * intent selects edit mode, fills the form through the delegate and shows the delete button.
 * onReady wires click listeners and observers for the three model results, and each result ends in
 * handleInfoResult, which finishes the screen on success or shows the message as a toast. Area
 * data arrives through SelectedItemLiveData after addressModel.areaList(); a region tap before it
 * arrives sets pendingAreaPick so the picker opens when the data lands. The picked province, city
 * and region are kept in fields and sent with the form text on save.
 */
package com.lorneno.merchant.ui.user.address

import app.util.AndroidUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.state.flags.SelectedItemLiveData
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.util2.AppUtils
import app.viewmodel.picker.AreaPickBean
import base.lifecycle.InfoResultObserver
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddAddressRequest
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AddressModel
import com.lorneno.merchant.model.bean.Area
class AddressDetailActivity : BaseActivity<AddressDetailDelegate>() {

	/**
	 * Set when the region field is tapped before area data exists; cleared once the picker opens.
	 */
	private var pendingAreaPick = false

	private val addressInfo: AddressInfo? by lazy {
		intent.getParcelableExtra<AddressInfo>("addressInfo")
	}

	val addressModel: AddressModel by lazy {
		AndroidUtils.getViewModel(this, AddressModel::class.java)
	}

	/**
	 * Seeded from the passed address and replaced by the picker; save does nothing while province
	 * is null or empty.
	 */
	var province: String? = null
		private set
	var city: String? = null
		private set
	var region: String? = null
		private set

	override fun getDelegateClass() = AddressDetailDelegate::class.java

	override fun onReady() {
		super.onReady()

		addressInfo?.let { address ->
			province = address.province
			city = address.city
			region = address.region
		}

		addressModel.apply {
			// voidResultLive carries add, statusResultLive update and tempResultLive delete,
			// matching the launch calls below.
			voidResultLive.observe(
				this@AddressDetailActivity,
				InfoResultObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onAddResult(it) })
			)
			statusResultLive.observe(
				this@AddressDetailActivity,
				InfoResultObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onUpdateResult(it) })
			)
			tempResultLive.observe(
				this@AddressDetailActivity,
				InfoResultObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onDeleteResult(it) })
			)
		}
		SelectedItemLiveData.observe(
			this@AddressDetailActivity,
			InfoResultObserver(this@AddressDetailActivity, Observer<AreaPickBean> { onAreaListReady(it) })
		)

		delegate.setClickListeners(::onRegionClick, R.id.tvRegion)
		delegate.setClickListeners(::onSaveClick, R.id.btnSave)
		delegate.setClickListeners(::onDeleteClick, R.id.btnDelete)

		if (addressInfo != null) {
			delegate.titleView.setText(R.string.address_detail_update_address)
			delegate.viewBinding.etReceiver.setText(addressInfo!!.receiver)
			delegate.viewBinding.etPhone.setText(addressInfo!!.phone)
			delegate.showRegion(addressInfo!!.province, addressInfo!!.city, addressInfo!!.region)
			delegate.viewBinding.etAddress.setText(addressInfo!!.address)
			delegate.viewBinding.cbDefault.isChecked = addressInfo!!.isDefault
			delegate.viewBinding.btnDelete.visibility = View.VISIBLE
		} else {
			delegate.titleView.setText(R.string.address_detail_add_address)
			delegate.viewBinding.btnDelete.visibility = View.GONE
		}

		// Loads area data up front; onRegionClick opens the picker at once if it is already there.
		addressModel.areaList()

	}

	// opens the picker once the area data arrives after the region field was tapped
	private fun onAreaListReady(resultBean: AreaPickBean) {
		// Ignores arrivals with no pending tap, so loading alone never opens the picker.
		if (pendingAreaPick) {
			pendingAreaPick = false
			delegate.dismissProgress()
			showAreaPicker(resultBean)
		}
	}

	/**
	 * Shared by add, update and delete: success closes the screen, while failure keeps the form
	 * open and shows result.msg.
	 */
	private fun handleInfoResult(result: InfoResult<*>) {
		delegate.dismissProgress()
		if (result.isSuccess) {
			finish()
		} else {
			delegate.showToast(result.msg)
		}
	}

	private fun onAddResult(result: InfoResult<*>) {
		handleInfoResult(result)
	}

	private fun onUpdateResult(result: InfoResult<*>) {
		handleInfoResult(result)
	}

	private fun onDeleteResult(result: InfoResult<*>) {
		handleInfoResult(result)
	}

	private fun onDeleteClick(view: View) {
		ConfirmDialog.show(this).apply {
			message = this@AddressDetailActivity.getString(R.string.address_detail_delete_confirm_message)
			listener = object : ConfirmDialog.ConfirmCallback {
				override fun onConfirm(dialog: DialogFragment) {
					dialog.dismiss()
					this@AddressDetailActivity.delegate.showProgress(null)
					// Only reachable in edit mode, since the delete button is hidden when
					// addressInfo is null.
					addressModel.launch(addressModel.tempResultLive as MutableLiveData<*>) {
						addressModel.delete(addressInfo!!.id)
					}
				}

				override fun onCancel(dialog: DialogFragment) {
					dialog.dismiss()
				}
			}
		}
	}

	private fun onRegionClick(view: View) {
		// With data cached the picker opens now; otherwise a progress indicator is shown and
		// onAreaListReady opens the picker later.
		SelectedItemLiveData.value?.let {
			showAreaPicker(it)
		} ?: run {
			delegate.showProgress(null)
			pendingAreaPick = true
		}
	}

	private fun onSaveClick(view: View) {
		val receiver = delegate.viewBinding.etReceiver.text.toString().trim()
		val phone = delegate.viewBinding.etPhone.text.toString().trim()
		val address = delegate.viewBinding.etAddress.text.toString().trim()
		val defaultAddress = delegate.viewBinding.cbDefault.isChecked
		// Returns silently when receiver, phone or address is blank after trimming; no message is
		// shown.
		if (receiver.isEmpty() || phone.isEmpty() || address.isEmpty()) {
			return
		}

		if (!province.isNullOrEmpty()) {
			delegate.showProgress(null)

			// An existing address is updated by its id; with none, a new one is added.
			addressInfo?.let {
				addressModel.launch(addressModel.statusResultLive as MutableLiveData<*>) { addressModel.update(
					it.id,
					AddAddressRequest(
						province!!,
						city,
						region,
						address,
						phone,
						receiver,
						defaultAddress
					)
				) }
			} ?: run {
				addressModel.launch(addressModel.voidResultLive as MutableLiveData<*>) { addressModel.add(
					AddAddressRequest(
						province!!,
						city,
						region,
						address,
						phone,
						receiver,
						defaultAddress
					)
				) }
			}
		}
	}

	private fun onAreaSelected(result: AreaPickBean, options1: Int, option2: Int, options3: Int, v: View) {
		province = result.provinceList[options1].name
		// City and region use the same option indices into nested lists, e.g. options 2, 0, 3 read
		// cityList[2][0] and regionList[2][0][3]; each becomes null if its list is missing.
		city = result.cityList?.get(options1)?.get(option2)?.name
		region =  result.regionList?.get(options1)?.get(option2)?.get(options3)?.name

		delegate.showRegion(province!!, city, region)
	}

	private fun showAreaPicker(data: AreaPickBean) {
		AppUtils.hideKeyboard(this)
		val provinceList: List<Area> = data.provinceList
		val cityList: List<List<Area>>? = data.cityList
		val districtList: List<List<List<Area>>>? = data.regionList
		// The callback hands the three wheel positions back to onAreaSelected with the same data
		// the picker shows.
		val pickerView = OptionsPickerBuilder(this) { options1, option2, options3, v ->
			onAreaSelected(data, options1, option2, options3, v)
		}

		pickerView.setSubmitText(getString(R.string.address_detail_area_pick_confirm))
		pickerView.setCancelText(getString(R.string.address_detail_area_pick_cancel))

		pickerView.setSubmitColor(ContextCompat.getColor(this, R.color.c_333333))
		pickerView.setCancelColor(ContextCompat.getColor(this, R.color.c_999999))

		pickerView.setSubCalSize(16)

		pickerView.setBgColor(ContextCompat.getColor(this, R.color.c_ffffff))
		pickerView.setTitleBgColor(ContextCompat.getColor(this, R.color.c_ffffff))

		pickerView.setTextColorOut(ContextCompat.getColor(this, R.color.c_999999))
		pickerView.setTextColorCenter(ContextCompat.getColor(this, R.color.c_1366ff))

		pickerView.setLineSpacingMultiplier(2.0F)

		pickerView.setContentTextSize(18)

		pickerView.setDividerColor(ContextCompat.getColor(this, R.color.c_1366ff))

		pickerView.setOutSideCancelable(true)

		pickerView.setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
		val pvOptions = pickerView.build<Area>()
		// Province, city and district lists feed the three linked wheels.
		pvOptions.setPicker(provinceList, cityList, districtList)
		pvOptions.show()
	}

}
