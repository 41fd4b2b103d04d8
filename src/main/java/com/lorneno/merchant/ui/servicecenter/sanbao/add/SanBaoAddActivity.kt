/*
 * Edits one SanBao order: customer contact, region, vehicle, driving conditions and a list of
 * fault rows. With no orderId extra it creates a new order; with one it loads the order's detail
 * and later sends an update. onReady wires the clicks and the fault-row listener, and observes the
 * view-model results before it starts any load. Lookup lists and pickers are loaded on demand.
 * faultIndex, faultView and awaitingAreaPick record which request is pending, so the matching
 * observer can finish it. Photos go from the album to onActivityResult, then to an upload, then
 * onAttachUploaded; submit validates the form and calls add or update.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add

import app.util.AndroidUtils
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddSanBaoRequest
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.CustomerResponse
import com.lorneno.merchant.api.FaultImage
import com.lorneno.merchant.api.Faults
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.MotorModel
import com.lorneno.merchant.api.SanBaoDetail
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.RoadTypeEnum
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.model.SpeedTypeEnum
import com.lorneno.merchant.model.UseTypeEnum
import com.lorneno.merchant.model.WeatherTypeEnum
import com.lorneno.merchant.model.bean.Area
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog.VehiclePartsSelectDialog
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog.VehicleSelectDialog
import app.ui.base.BaseActivity
import app.ui.sanbao.fault.FaultEditAdapter
import app.state.flags.SelectedItemLiveData
import core.app.network.request.progress.ProgressListener
import app.viewmodel.picker.AreaPickBean
import app.image.ImageLoader
import base.lifecycle.InfoResultObserver
import app.util2.AppUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Holds the form state that is not kept in views, such as ids, region names and codes, and the
 * pending-row markers, in public mutable fields that the handlers below read and write.
 */
class SanBaoAddActivity : BaseActivity<SanBaoAddDelegate>() {

    /**
     * Comes from the "customer" extra for a new order or from the loaded detail. Both vehicle
     * pickers and submit refuse to run while it is empty.
     */
    var customerId: String? = null

    /**
     * province, city and area and their codes are always set together, either by the area picker's
     * listener or by fillDetail. Submit requires a non-empty area.
     */
    var province: String? = null

    var provinceCode: String? = null

    var city: String? = null

    var cityCode: String? = null

    var area: String? = null

    var areaCode: String? = null

    /**
     * Set by picking a vehicle or by the loaded detail. The parts picker needs it, and the request
     * sends "" when it is null.
     */
    var brandId: String? = null

    var motorModel: String? = null

    /**
     * True only while a region tap waits for area data. onAreaBeanChanged opens the picker only in
     * that case, so later updates to the shared data do not pop the picker open unasked.
     */
    var awaitingAreaPick: Boolean = false

    /**
     * Row index of the most recent row action. Asynchronous results such as an upload or a loaded
     * type list use it to find the row they belong to. It starts at 0, the row that is seeded for
     * a new order.
     */
    var faultIndex: Int = 0

    /**
     * Text view of the row whose duty or deal-type picker is waiting for its list to load. It is
     * passed to the picker once the list arrives.
     */
    var faultView: TextView? = null

    /**
     * An empty string, not null, marks a new order. Every later branch between new and edit tests
     * it with isEmpty.
     */
    private val orderIdLazy = lazy { intent.getStringExtra("orderId") ?: "" }

    val orderId: String get() = orderIdLazy.value

    /**
     * Read only for a new order, to seed customerId. An edited order takes its customer from the
     * detail.
     */
    private val customerLazy = lazy { intent.getParcelableExtra<CustomerResponse>("customer") }

    private val sanBaoModelLazy = lazy { AndroidUtils.getViewModel(this, SanBaoModel::class.java) as SanBaoModel }

    val sanBaoModel: SanBaoModel get() = sanBaoModelLazy.value

    private val commonModelLazy = lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) as CommonModel }

    /**
     * Passed to the album when it starts, and compared in onActivityResult to recognise the
     * album's result.
     */
    var imageRequestCode: Int = 1

    override fun getDelegateClass(): Class<SanBaoAddDelegate> = SanBaoAddDelegate::class.java

    /**
     * Listeners and observers are all attached before the area, detail and lookup loads start at
     * the end of this method.
     */
    override fun onReady() {
        super.onReady()

        viewDelegate.setClickListeners(View.OnClickListener { onSelectCarClick(it) }, R.id.llAddCar)
        // A vehicle picker that the system re-created gets its listener back.
        (supportFragmentManager.findFragmentByTag("VehicleSelectDialog") as? VehicleSelectDialog)?.onModelSelected = ::onVehiclePicked
        viewDelegate.setClickListeners(View.OnClickListener { onAddFaultClick(it) }, R.id.tvFaultAdd)

        // Each callback first stores the row position, and the view where it matters, because the
        // result may arrive later in an observer.
        viewDelegate.faultAdapter.listener = object : FaultEditAdapter.FaultEditListener {
            override fun onDealTypeSelected(position: Int, view: TextView) {
                faultIndex = position
                faultView = view
                // A null value means the list has never been loaded. A progress indicator is shown
                // and a load is launched, and onDealTypeListLoaded then opens the picker. A loaded
                // value whose data is null shows nothing.
                val dealTypes = sanBaoModel.dealTypes.value
                if (dealTypes == null) {
                    viewDelegate.showProgress(null)
                    lifecycleScope.launch { sanBaoModel.dropDownByDealType() }
                } else {
                    dealTypes.data?.let {data ->
                        viewDelegate.showSolutionTypePicker(viewDelegate.getActivity(), position, data, view)
                    }
                }
            }

            override fun onRemovePhoto(position: Int) {
                // No row control asks to remove a photo on this screen (the photo grid's delete
                // mark is not wired), so there is nothing to do.
            }

            // Only the row index is remembered here. The chosen photo comes back through
            // onActivityResult with the same request code.
            override fun onAddPhoto(position: Int) {
                faultIndex = position
                val requestCode = imageRequestCode
                val builder = EasyPhotos.createAlbum(
                    viewDelegate.getActivity<FragmentActivity>(), true, false, ImageLoader.getInstance()
                )
                // The authority is the package name with ".android7.fileprovider" appended.
                Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
                Setting.showPuzzleMenu = false
                Setting.showCleanMenu = false
                Setting.cameraLocation = 0
                builder.start(requestCode)
            }

            // Parts are looked up by customer and vehicle brand, so both must be chosen first;
            // otherwise a toast names the missing one.
            override fun onChooseParts(position: Int) {
                faultIndex = position
                if (TextUtils.isEmpty(customerId)) {
                    viewDelegate.showToast(getString(R.string.three_bao_choose_customer))
                    return
                }
                if (TextUtils.isEmpty(brandId)) {
                    viewDelegate.showToast(getString(R.string.three_bao_choose_vehicle))
                    return
                }
                // The isEmpty checks above exclude null, so both assertions hold here.
                val dialog = VehiclePartsSelectDialog(customerId!!, brandId!!)
                dialog.show(supportFragmentManager, "VehicleSelectDialog")
                // The picked part fills this fault row's parts code, name and quantity.
                dialog.onGoodsSelected = { goods ->
                    goods.firstOrNull()?.let { part ->
                        viewDelegate.faultAdapter.items?.getOrNull(position)?.apply {
                            accessoryCode = part.specCode
                            accessoryName = part.goodsName
                            quantity = part.number
                        }
                        viewDelegate.faultAdapter.notifyItemChanged(position)
                    }
                }
            }

            // Works like onDealTypeSelected, but uses the duty list and the duty picker.
            override fun onDutySelected(position: Int, view: TextView) {
                faultIndex = position
                faultView = view
                val dutyTypes = sanBaoModel.dutyTypes.value
                if (dutyTypes == null) {
                    viewDelegate.showProgress(null)
                    lifecycleScope.launch { sanBaoModel.dropDownByDuty() }
                } else {
                    dutyTypes.data?.let {data ->
                        viewDelegate.showDutyTypePicker(viewDelegate.getActivity(), position, data, view)
                    }
                }
            }
        }

        // Save and submit share one handler. onSubmitClick sets isSubmit only when the tapped view
        // is btnSubmit.
        viewDelegate.setClickListeners(View.OnClickListener { onSubmitClick(it) }, R.id.btnSubmit, R.id.btnSave)
        viewDelegate.setClickListeners(View.OnClickListener { onRegionClick(it) }, R.id.cllRegion)

        // The region picker reads this shared data. Updates reach the picker only while a tap is
        // waiting.
        SelectedItemLiveData.observe(this, InfoResultObserver(this) {
            onAreaBeanChanged(it)
        })

        commonModelLazy.value.attachResult.observe(this, InfoResultObserver(this) {
            onAttachUploaded(it)
        })

        sanBaoModel.add.observe(this, InfoResultObserver(this) {
            onAddResult(it)
        })
        sanBaoModel.detail.observe(this, InfoResultObserver(this) {
            fillDetail(it)
        })
        sanBaoModel.dutyTypes.observe(this, InfoResultObserver(this) {
            onDutyListLoaded(it)
        })
        sanBaoModel.dealTypes.observe(this, InfoResultObserver(this) {
            onDealTypeListLoaded(it)
        })
        // Starts loading the region list up front, so a region tap usually finds the data ready.
        sanBaoModel.areaList()
        // A new order starts with one empty fault row. An edited order gets its rows when
        // fillDetail runs.
        if (TextUtils.isEmpty(orderId)) {
            customerId = customerLazy.value?.id
            viewDelegate.faultAdapter.items = mutableListOf(Faults())
        } else {
            lifecycleScope.launch { sanBaoModel.detail(orderId) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == imageRequestCode) {
            val list = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // Only the first photo is uploaded. The progress indicator stays until
            // onAttachUploaded dismisses it.
            if (list?.isNotEmpty() == true) {
                val url = list[0].uri
                viewDelegate.showProgress(getString(R.string.common_image_upload_ing))
                commonModelLazy.value.upload(url, ProgressListener { _, _ -> })
            }
        }
    }

    /**
     * Resets the flag before showing the picker, so one tap opens at most one picker.
     */
    private fun onAreaBeanChanged(item: AreaPickBean) {
        if (awaitingAreaPick) {
            awaitingAreaPick = false
            viewDelegate.dismissProgress()
            showAreaPicker(item)
        }
    }

    /**
     * Add and update share the same outcome handling.
     */
    private fun onAddResult(info: InfoResult<*>) {
        handleSaveResult(info)
    }

    private fun onUpdateResult(info: InfoResult<*>) {
        handleSaveResult(info)
    }

    /**
     * Always dismisses the upload progress. On success the image URL is appended to the row at
     * faultIndex, creating its image list if it is missing, and a null URL is stored as "". For
     * example, after a photo is added from row 1, row 1 gets the new image and only row 1 is
     * redrawn.
     */
    private fun onAttachUploaded(info: InfoResult<Attach>) {
        viewDelegate.dismissProgress()
        if (info.isSuccess) {
            val adapter = viewDelegate.faultAdapter
            if (adapter.items.isNotEmpty()) {
                if (adapter.items[faultIndex].images == null) {
                    adapter.items[faultIndex].images = ArrayList()
                }
                adapter.items[faultIndex].images?.add(FaultImage(info.data?.url ?: ""))
                adapter.notifyItemChanged(faultIndex)
            }
        } else {
            viewDelegate.showToast(info.msg)
        }
    }

    /**
     * Opens the duty picker for the row that asked, provided a row view was recorded. A failed
     * load just clears the progress.
     */
    private fun onDutyListLoaded(info: InfoResult<List<IdNameBean>>) {
        viewDelegate.dismissProgress()
        val data = info.data
        if (info.isSuccess && data != null) {
            faultView?.let {
                val position = faultIndex
                viewDelegate.showDutyTypePicker(viewDelegate.getActivity(), position, data, it)
            }
        }
    }

    /**
     * Mirrors onDutyListLoaded for the deal-type (solution) picker.
     */
    private fun onDealTypeListLoaded(info: InfoResult<List<IdNameBean>>) {
        viewDelegate.dismissProgress()
        val data = info.data
        if (info.isSuccess && data != null) {
            faultView?.let {
                val position = faultIndex
                viewDelegate.showSolutionTypePicker(viewDelegate.getActivity(), position, data, it)
            }
        }
    }

    /**
     * The picked vehicle is handled by onVehiclePicked, the same callback that is restored on a
     * re-created dialog in onReady.
     */
    private fun onSelectCarClick(view: View) {
        if (!TextUtils.isEmpty(customerId)) {
            val dialog = VehicleSelectDialog(customerId!!)
            dialog.show(supportFragmentManager, "VehicleSelectDialog")
            dialog.onModelSelected = ::onVehiclePicked
        } else {
            viewDelegate.showToast(getString(R.string.three_bao_choose_customer))
        }
    }

    /**
     * Stores brand and model for the request and fills the engine number, VIN and purchase time.
     * Submit later requires the engine number.
     */
    private fun onVehiclePicked(motor: MotorModel) {
        brandId = motor.brandId
        motorModel = motor.vehicleModel
        viewDelegate.viewBinding.engineNoText.setText(motor.engineNo)
        viewDelegate.viewBinding.vinText.setText(motor.vin)
        viewDelegate.viewBinding.purchaseTimeText.setText(motor.purchaseTime)
    }

    /**
     * Appends an empty row and redraws the whole list.
     */
    private fun onAddFaultClick(view: View) {
        viewDelegate.faultAdapter.add(Faults())
        viewDelegate.faultAdapter.notifyDataSetChanged()
    }

    /**
     * With no area data yet, the tap shows progress and waits; onAreaBeanChanged opens the picker
     * when data arrives.
     */
    private fun onRegionClick(view: View) {
        val result = SelectedItemLiveData.value
        if (result == null) {
            viewDelegate.showProgress(null)
            awaitingAreaPick = true
        } else {
            showAreaPicker(result)
        }
    }

    /**
     * Reads every field, then validates in order. Linkman, customerId, phone, address and area
     * must all be filled, or a general input tip is shown. Next the engine number is required,
     * which in practice means a vehicle was picked, and then at least one fault row.
     */
    private fun onSubmitClick(view: View) {
        val linkman = viewDelegate.viewBinding.linkmanItem.value
        val phone = viewDelegate.viewBinding.phoneItem.value
        val address = viewDelegate.viewBinding.addressItem.value
        val postalCode = viewDelegate.viewBinding.postalCodeItem.value
        val engineNo = viewDelegate.viewBinding.engineNoText.text.toString()
        val vin = viewDelegate.viewBinding.vinText.text.toString()
        val purchaseTime = viewDelegate.viewBinding.purchaseTimeText.text.toString()
        val mileage = viewDelegate.viewBinding.mileageText.text.toString()
        // Each radio group maps the checked button to its enum's state as a string, or "" when
        // nothing is checked. For example, rbLowSpeed gives
        // SpeedTypeEnum.LowSpeed.state.toString().
        val roadType = when (viewDelegate.viewBinding.roadGroup.checkedRadioButtonId) {
            R.id.rbFlatRoad -> RoadTypeEnum.FlatRoad.state.toString()
            R.id.rbEvilRoad -> RoadTypeEnum.BadRoad.state.toString()
            R.id.rbMountainRoad -> RoadTypeEnum.MountainRoad.state.toString()
            else -> ""
        }
        val weatherType = when (viewDelegate.viewBinding.weatherGroup.checkedRadioButtonId) {
            R.id.rbSunny -> WeatherTypeEnum.Sunny.state.toString()
            R.id.rbOvercast -> WeatherTypeEnum.OvercastRainy.state.toString()
            else -> ""
        }
        val speedType = when (viewDelegate.viewBinding.speedGroup.checkedRadioButtonId) {
            R.id.rbIdling -> SpeedTypeEnum.Idling.state.toString()
            R.id.rbLowSpeed -> SpeedTypeEnum.LowSpeed.state.toString()
            R.id.rbCenterSpeed -> SpeedTypeEnum.MediumSpeed.state.toString()
            R.id.rbHighSpeed -> SpeedTypeEnum.HighSpeed.state.toString()
            else -> ""
        }
        val useCar = when (viewDelegate.viewBinding.useGroup.checkedRadioButtonId) {
            R.id.rbLoad -> UseTypeEnum.Load.state.toString()
            R.id.rbOvercastWork -> UseTypeEnum.Commuting.state.toString()
            else -> ""
        }
        val faultData = viewDelegate.faultAdapter.items
        if (!TextUtils.isEmpty(linkman) && !TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(phone)
            && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(area)) {
            if (TextUtils.isEmpty(engineNo)) {
                viewDelegate.showToast(getString(R.string.online_quotation_select_car_please))
            } else if (faultData.isNullOrEmpty()) {
                viewDelegate.showToast(getString(R.string.online_quotation_select_parts_please))
            } else {
                // Unset brand and model are sent as "". Fault rows are passed as the adapter holds
                // them, including any empty rows.
                val request = AddSanBaoRequest(
                    customerId=customerId!!,
                    customerName=linkman,
                    phone=phone,
                    postalCode=postalCode,
                    provinceCode=provinceCode,
                    province=province,
                    cityCode=cityCode,
                    city=city,
                    areaCode=areaCode,
                    area=area,
                    address=address,
                    motorModel=motorModel ?: "",
                    brandId=brandId ?: "",
                    vin=vin,
                    engineNo=engineNo,
                    mileage=mileage,
                    roadType=roadType,
                    weatherType=weatherType,
                    speedType=speedType,
                    useType=useCar,
                    purchaseTime=purchaseTime,
                    isSubmit = view.id == R.id.btnSubmit,
                    faults = faultData
                )
                // The same request creates a new order or updates the one given by orderId.
                if (TextUtils.isEmpty(orderId)) {
                    lifecycleScope.launch { sanBaoModel.add(request) }
                } else {
                    lifecycleScope.launch { sanBaoModel.update(orderId, request) }
                }
            }
        } else {
            viewDelegate.showToast(getString(R.string.common_input_tips))
        }
    }

    /**
     * 显示区域选择对话框
     */
    fun showAreaPicker(item: AreaPickBean) {
        AppUtils.hideKeyboard(this)
        // The three lists are indexed in parallel: cityList[p] lists the cities of province p, and
        // regionList[p][c] lists the areas of city c in province p.
        val options1Items: List<Area> = item.provinceList
        val options2Items: List<List<Area>>? = item.cityList
        val options3Items: List<List<List<Area>>>? = item.regionList
        // Stores the picked names and ids. City and area stay null when their lists are absent,
        // and the address line is updated.
        val listener = OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, _: View? ->
            province = options1Items[options1].name
            provinceCode = options1Items[options1].id
            city = options2Items?.get(options1)?.get(option2)?.name
            cityCode = options2Items?.get(options1)?.get(option2)?.id
            area = options3Items?.get(options1)?.get(option2)?.get(options3)?.name
            areaCode = options3Items?.get(options1)?.get(option2)?.get(options3)?.id
            viewDelegate.setFullAddress(province!!, city, area)
        }
        // picker options: button texts, colors, text sizes and the decor view it is attached to
        val pvOptions = OptionsPickerBuilder(this, listener)
            .setSubmitText(getString(R.string.address_detail_area_pick_confirm))
            .setCancelText(getString(R.string.address_detail_area_pick_cancel))
            .setSubmitColor(ContextCompat.getColor(this, R.color.c_333333))
            .setCancelColor(ContextCompat.getColor(this, R.color.c_999999))
            .setSubCalSize(16)
            .setTitleBgColor(ContextCompat.getColor(this, R.color.c_ffffff))
            .setBgColor(ContextCompat.getColor(this, R.color.c_ffffff))
            .setTextColorOut(ContextCompat.getColor(this, R.color.c_999999))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.c_1366ff))
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(18)
            .setDividerColor(ContextCompat.getColor(this, R.color.c_1366ff))
            .setOutSideCancelable(true)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build<Area>()
        // The three levels given here let the picker cascade from province to city to area.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }
    /**
     * On success a toast is shown and the screen closes. On failure the server message is shown
     * and the form stays open.
     */
    private fun handleSaveResult(info: InfoResult<*>) {
        if (info.isSuccess) {
            viewDelegate.showToast(getString(R.string.common_save_success))
            finish()
        } else {
            viewDelegate.showToast(info.msg)
        }
    }

    /**
     * Copies the ids and region fields even when data is null, which leaves them null. Views are
     * filled only when there is a detail.
     */
    private fun fillDetail(info: InfoResult<SanBaoDetail>) {
        val item = info.data
        province = item?.province
        provinceCode = item?.provinceCode
        city = item?.city
        cityCode = item?.cityCode
        area = item?.area
        areaCode = item?.areaCode
        customerId = item?.customerId
        motorModel = item?.motorModel
        brandId = item?.brandId
        if (item != null) {
            viewDelegate.viewBinding.linkmanItem.setEditText(item.customerName)
            viewDelegate.viewBinding.phoneItem.setEditText(item.phone)
            viewDelegate.viewBinding.postalCodeItem.setEditText(item.postalCode)
            viewDelegate.setFullAddress(item.province, item.city, item.area)
            viewDelegate.viewBinding.addressItem.setEditText(item.address)
            viewDelegate.viewBinding.engineNoText.setText(item.engineNo)
            viewDelegate.viewBinding.vinText.setText(item.vin)
            viewDelegate.viewBinding.purchaseTimeText.setText(item.purchaseTime)
            viewDelegate.viewBinding.mileageText.setText(item.mileage)
            // checkedId stays 0 when the stored value matches no known state, and the group is
            // then left unchecked. For example, a speedType equal to MediumSpeed.state checks
            // rbCenterSpeed.
            var checkedId = 0
            when(item.roadType) {
                RoadTypeEnum.FlatRoad.state -> {
                    checkedId = R.id.rbFlatRoad
                }
                RoadTypeEnum.BadRoad.state -> {
                    checkedId = R.id.rbEvilRoad
                }
                RoadTypeEnum.MountainRoad.state -> {
                    checkedId = R.id.rbMountainRoad
                }
            }
            if (checkedId > 0) {
                viewDelegate.viewBinding.roadGroup.check(checkedId)
            }
            checkedId = 0
            when(item.weatherType) {
                WeatherTypeEnum.Sunny.state -> {
                    checkedId = R.id.rbSunny
                }
                WeatherTypeEnum.OvercastRainy.state -> {
                    checkedId = R.id.rbOvercast
                }
            }
            if (checkedId > 0) {
                viewDelegate.viewBinding.weatherGroup.check(checkedId)
            }
            checkedId = 0
            when(item.speedType) {
                SpeedTypeEnum.Idling.state -> {
                    checkedId = R.id.rbIdling
                }
                SpeedTypeEnum.LowSpeed.state -> {
                    checkedId = R.id.rbLowSpeed
                }
                SpeedTypeEnum.MediumSpeed.state -> {
                    checkedId = R.id.rbCenterSpeed
                }
                SpeedTypeEnum.HighSpeed.state -> {
                    checkedId = R.id.rbHighSpeed
                }
            }
            if (checkedId > 0) {
                viewDelegate.viewBinding.speedGroup.check(checkedId)
            }
            checkedId = 0
            when(item.useType) {
                UseTypeEnum.Load.state -> {
                    checkedId = R.id.rbLoad
                }
                UseTypeEnum.Commuting.state -> {
                    checkedId = R.id.rbOvercastWork
                }
            }
            if (checkedId > 0) {
                viewDelegate.viewBinding.useGroup.check(checkedId)
            }
            // The detail's fault list replaces the adapter rows, including the row seeded for new
            // orders.
            viewDelegate.faultAdapter.items = item.faults
            viewDelegate.faultAdapter.notifyDataSetChanged()
        }
    }
}
