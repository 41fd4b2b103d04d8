package com.lorneno.merchant.ui.user.address

import app.util.AndroidUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.state.flags.SelectedItemLiveData
import app.ui.base.BaseActivity
import app.ui.dialog.MessageDialog
import app.util2.AppUtils
import app.viewmodel.picker.AreaPickBean
import base.lifecycle.SafeObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddAddressRequest
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AddressModel
import com.lorneno.merchant.model.bean.Area
import e.o.d.k_2
import f.d.a.h.e_2
class AddressDetailActivity : BaseActivity<AddressDetailDelegate>() {

	/**
	 * Set when the region field is tapped before area data has arrived, so the picker opens as
	 * soon as it does.
	 */
	private var pendingAreaPick = false

	private val addressInfo: AddressInfo? by lazy {
		intent.getParcelableExtra<AddressInfo>("addressInfo")
	}

	val addressModel: AddressModel by lazy {
		AndroidUtils.getViewModel(this, AddressModel::class.java)
	}

	var province: String? = null
		private set
	var city: String? = null
		private set
	var region: String? = null
		private set

	override fun getDelegateClass() = AddressDetailDelegate::class.java

	override fun onReady() {
		super.onReady()

		// Seeds the selected region from an existing address, so saving without reopening the
		// picker keeps it.
		addressInfo?.let { address ->
			province = address.province
			city = address.city
			region = address.region
		}

		addressModel.apply {
			voidResultLive.observe(
				this@AddressDetailActivity,
				SafeObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onAddResult(it) })
			)
			statusResultLive.observe(
				this@AddressDetailActivity,
				SafeObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onUpdateResult(it) })
			)
			tempResultLive.observe(
				this@AddressDetailActivity,
				SafeObserver(this@AddressDetailActivity, Observer<InfoResult<*>> { onDeleteResult(it) })
			)
		}
		// The area data may already be cached from an earlier screen; onRegionClick reads its
		// current value directly.
		SelectedItemLiveData.areaPickLive.observe(
			this@AddressDetailActivity,
			SafeObserver(this@AddressDetailActivity, Observer<AreaPickBean> { onAreaListReady(it) })
		)

		delegate.setClickListeners(::onRegionClick, R.id.tvRegion)
		delegate.setClickListeners(::onSaveClick, R.id.btnSave)
		delegate.setClickListeners(::onDeleteClick, R.id.btnDelete)

		// A passed addressInfo means edit mode; without one the screen adds a new address and
		// hides delete.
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

		// Requests area data up front so the region picker can usually open without waiting.
		addressModel.areaList()

	}

	// opens the picker once the area data arrives after the region field was tapped
	private fun onAreaListReady(resultBean: AreaPickBean) {
		// Ignores updates unless a tap is waiting, so data arriving in the background never pops
		// up the picker.
		if (pendingAreaPick) {
			pendingAreaPick = false
			delegate.dismissProgress()
			showAreaPicker(resultBean)
		}
	}

	/**
	 * Add, update and delete share one outcome: close on success, otherwise show the message and
	 * stay.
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
		MessageDialog.show(this)
			.setMessage(getString(R.string.address_detail_delete_confirm_message))
			.setListener(object : MessageDialog.ConfirmCallback {
				override fun onConfirm(dialog: k_2) {
					dialog.e()
					delegate.showProgress(null)
					// The delete button is only visible in edit mode, so addressInfo is present
					// here.
					addressModel.delete(addressInfo!!.id)
				}

				override fun onCancel(dialog: k_2) {
					dialog.e()
				}
			})
	}

	private fun onRegionClick(view: View) {
		// With data present the picker opens at once; otherwise a progress view shows until
		// onAreaListReady runs.
		SelectedItemLiveData.areaPickLive.value?.let {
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
		// Blank or whitespace-only fields end the save silently, with no message.
		if (receiver.isEmpty() || phone.isEmpty() || address.isEmpty()) {
			return
		}

		// Without a chosen province nothing is sent, with no message; city and region may stay
		// null.
		if (!province.isNullOrEmpty()) {
			delegate.showProgress(null)

			addressInfo?.let {
				addressModel.update(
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
				)
			} ?: run {
				addressModel.add(
					AddAddressRequest(
						province!!,
						city,
						region,
						address,
						phone,
						receiver,
						defaultAddress
					)
				)
			}
		}
	}

	private fun onAreaSelected(result: AreaPickBean, options1: Int, option2: Int, options3: Int, v: View) {
		province = result.provinceList[options1].name
		// City and region lists are optional; a missing level leaves that part null rather than
		// failing.
		city = result.cityList?.get(options1)?.get(option2)?.name
		region =  result.regionList?.get(options1)?.get(option2)?.get(options3)?.name

		delegate.showRegion(province!!, city, region)
	}

	private fun showAreaPicker(data: AreaPickBean) {
		AppUtils.hideKeyboard(this)
		val provinceList: List<Area> = data.provinceList
		val cityList: List<List<Area>>? = data.cityList
		val districtList: List<List<List<Area>>>? = data.regionList
		val listener = e_2 { options1, option2, options3, v ->
			onAreaSelected(data, options1, option2, options3, v)
		}
		val pickerView = f.d.a.g.a(1)
		pickerView.Q = this
		pickerView.a = listener

		pickerView.R = getString(R.string.address_detail_area_pick_confirm)
		pickerView.S = getString(R.string.address_detail_area_pick_cancel)

		pickerView.U = ContextCompat.getColor(this, R.color.c_333333)
		pickerView.V = ContextCompat.getColor(this, R.color.c_999999)

		pickerView.Z = 16

		pickerView.Y = ContextCompat.getColor(this, R.color.c_ffffff)
		pickerView.X = ContextCompat.getColor(this, R.color.c_ffffff)

		pickerView.c0 = ContextCompat.getColor(this, R.color.c_999999)
		pickerView.d0 = ContextCompat.getColor(this, R.color.c_1366ff)

		pickerView.g0 = 2.0F

		pickerView.b0 = 18

		pickerView.e0 = ContextCompat.getColor(this, R.color.c_1366ff)

		pickerView.i0 = true

		// Attaches the picker to the activity's content view.
		pickerView.O = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
		val pvOptions = f.d.a.j.d_2<Area>(pickerView)
		pvOptions.i(provinceList, cityList, districtList)
		pvOptions.h()
	}

}
