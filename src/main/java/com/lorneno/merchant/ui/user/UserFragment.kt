/*
 * Runs the user tab. It wires taps on the delegate's views to screens, dialogs and requests, and
 * turns each observed model result into view updates through its own handler. Changing the avatar
 * is a chain: pick an image, crop it, upload it through commonModel, then pass the returned url to
 * authModel.updateAvatar. The progress shown before the upload stays up until onAvatarLoaded or a
 * failure handler dismisses it. Switching role records the type being left in distributorType.
 * onDistributorInfoLoaded then retries every second while the reply still reports that type, and
 * afterwards flips DistributorRoleFlag and refreshes the role views.
 */
package com.lorneno.merchant.ui.user

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.PersonalInfo
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.DistributorTypeEnum
import com.lorneno.merchant.model.OrderStateEnum
import app.state.flags.DistributorRoleFlag
import com.lorneno.merchant.ui.order.OrderActivity
import com.lorneno.merchant.ui.user.address.AddressListActivity
import com.lorneno.merchant.ui.user.commission.CommissionListActivity
import com.lorneno.merchant.ui.user.equipment.EquipmentListActivity
import com.lorneno.merchant.ui.user.member.MemberListActivity
import com.lorneno.merchant.ui.user.setting.SettingActivity
import com.lorneno.merchant.ui.user.vip.VipActivity
import com.lorneno.merchant.util.CropImageContract
import app.image.glide.ImageLoader
import app.livedata.WX_APP_ID
import app.view.ToastHelper

class UserFragment : BaseFragment<UserDelegate>() {
    /**
     * Created on first use, which is the delayed retry in onDistributorInfoLoaded; the no-argument
     * Handler binds to the looper of the thread that creates it.
     */
    private val handler by lazy { Handler() }

    override fun getDelegateClass() = UserDelegate::class.java

    /**
     * Both models are looked up lazily, so the lookup happens on first access from dispatchCreate
     * or a click, not at construction.
     */
    private val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) as AuthModel }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) as CommonModel }

    /**
     * The launchers are registered in property initializers because registerForActivityResult must
     * be called before the fragment is created. The picker result feeds the crop launcher, and the
     * crop result feeds the upload.
     */
    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onImageSelected(it) }
    val cropImageLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(CropImageContract()) { onImagePicked(it) }
    /**
     * Holds the role being switched away from, not the target role. It starts as Distributor and
     * is read only by the comparison in onDistributorInfoLoaded.
     */
    private var distributorType = DistributorTypeEnum.Distributor

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.run {
            // Each call binds one handler to every listed view id, so several views can share a
            // handler, as with onBuyVipClick.
            setClickListeners(::onAvatarClick, R.id.ivAvatar)

            setClickListeners(::onSettingClick, R.id.v_right)
            setClickListeners(::onBuyVipClick, R.id.llVip, R.id.btnBuyVip)
            setClickListeners(::onAllOrdersClick, R.id.tvOrderAll, R.id.llOrderAll)
            setClickListeners(::onWaitWriteOffClick, R.id.llWaitWriteOff)
            setClickListeners(::onWaitPayClick, R.id.llWaitPay)
            setClickListeners(::onWaitReceiveClick, R.id.llWaitReceive)
            setClickListeners(::onDeviceClick, R.id.trDevice)
            setClickListeners(::onAddressClick, R.id.trAddress)
            setClickListeners(::onCustomerServiceClick, R.id.trCustomer)
            setClickListeners(::onCommissionClick, R.id.trCommission)
            setClickListeners(::onMemberClick, R.id.trVip)
            setClickListeners(::onChangeRoleClick, R.id.llChangeRole)
        }
        // Observers are tied to viewLifecycleOwner rather than to the fragment, so how long they
        // last follows the view.
        authModel.personalInfoLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onPersonalInfoLoaded))
        commonModel.attachResult.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onAvatarUploaded))
        authModel.tokenResultLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onAvatarLoaded))
        DistributorRoleFlag.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onRefreshChanged))
        authModel.distributorTypeLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onAddressListLoaded))
        authModel.menuLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onAuthCheckResult))
        authModel.merchantInfoLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onRequestFinished))
        authModel.userInfoLive.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, ::onDistributorInfoLoaded))

        // The first request starts only after all observers are in place.
        authModel.distributorType()
    }

    private fun onAllOrdersClick(view: View) {
        OrderActivity.start(requireActivity(), OrderStateEnum.All)
    }

    private fun onWaitWriteOffClick(view: View) {
        OrderActivity.start(requireActivity(), OrderStateEnum.WaitWriteOff)
    }

    private fun onWaitPayClick(view: View) {
        OrderActivity.start(requireActivity(), OrderStateEnum.WaitPay)
    }

    private fun onWaitReceiveClick(view: View) {
        OrderActivity.start(requireActivity(), OrderStateEnum.WaitReceive)
    }

    private fun onCommissionClick(view: View) {
        CommissionListActivity.start(requireActivity(), null)
    }

    private fun onMemberClick(view: View) {
        val context: Context = requireActivity()
        context.startActivity(Intent(context, MemberListActivity::class.java))
    }

    private fun onChangeRoleClick(view: View) {
        // With the flag true the user is a Distributor, so Distributor is stored as the type to
        // leave and Agent.state is requested; the false branch mirrors this. The progress shown
        // here is closed by onRequestFinished or by a failure in the role handlers.
        if (DistributorRoleFlag.value == true) {
            delegate.showProgress(null)
            distributorType = DistributorTypeEnum.Distributor
            authModel.changeDistributorType(DistributorTypeEnum.Agent.state)
        } else {
            delegate.showProgress(null)
            distributorType = DistributorTypeEnum.Agent
            authModel.changeDistributorType(DistributorTypeEnum.Distributor.state)
        }
    }

    private fun onBuyVipClick(view: View) {
        VipActivity.start(requireActivity())
    }

    /**
     * Only image MIME types are offered, and a null options argument launches with default
     * options.
     */
    private fun onAvatarClick(view: View) = pickImageLauncher.launch("image/*", null)

    private fun onImagePicked(uri: Uri?) {
        // A null uri means no cropped image came back, so no upload starts and any progress is
        // dismissed.
        uri?.let {
            delegate.showProgress(null)
            commonModel.upload(it)
        } ?: delegate.dismissProgress()
    }

    private fun onImageSelected(uri: Uri?) {
        // A cancelled pick yields null and ends the flow quietly, because no progress has been
        // shown yet.
        uri?.let { cropImageLauncher.launch(it, null) }
    }

    private fun onSettingClick(view: View) {
        val context: Context = requireActivity()
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    private fun onAddressClick(v: View) {
        val context: Context = requireActivity()
        val intent = Intent(context, AddressListActivity::class.java)
        intent.putExtra("isCheck", true)
        context.startActivity(intent)
    }

    private fun onDeviceClick(v: View) {
        val context: Context = requireActivity()
        context.startActivity(Intent(context, EquipmentListActivity::class.java))
    }

    /**
     * Asks for consent first. Only the confirm path touches the IWXAPI; the cancel path just
     * closes the dialog.
     */
    private fun onCustomerServiceClick(v: View) {
        ConfirmDialog.show(requireActivity()).also { dialog ->
            dialog.message = getString(R.string.app_wx_open_tip)
            dialog.cancelText = getString(R.string.app_wx_refuse)
            dialog.confirmText = getString(R.string.app_wx_agree)
            dialog.listener = object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                    requireActivity().run {
                        val api: IWXAPI =
                            WXAPIFactory.createWXAPI(this, WX_APP_ID)
                        // The checks run in order: a missing app gives one toast, a supported API
                        // level below the fixed minimum gives another, and only otherwise is the
                        // customer service chat request built and sent.
                        if (!api.isWXAppInstalled) {
                            ToastHelper.showToastRes(this, R.string.app_wx_not_available)
                        } else if (api.wxAppSupportAPI < 671090490) {
                            ToastHelper.showToastRes(this, R.string.app_wx_low_version)
                        } else {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_CORP_ID" // 企业ID
                            req.url =
                                "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                            api.sendReq(req)
                        }
                    }
                }

                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun onPersonalInfoLoaded(result: InfoResult<*>) {
        if (result.isSuccess()) {
            // A successful result must carry a PersonalInfo, because the !! throws on null data.
            result.getData<PersonalInfo>()!!.also { dto ->
                ImageLoader(null).load(
                    delegate.context,
                    delegate.viewBinding.avatar,
                    dto.avatar,
                    R.drawable.user_default_avatar,
                    R.drawable.user_default_avatar
                )
                delegate.viewBinding.run {
                    name.text = dto.contacts
                    phone.text = dto.contactNumber
                    distributorName.text = dto.fullName
                }
                // The role rows are refreshed from DistributorRoleFlag, not from this dto.
                delegate.refreshRoleViews()
                // The branches are checked top to bottom. isVip false shows the buy label and
                // button. isVip true with state 2 shows the disabled text and hides the button.
                // Everything else, including a null vip, shows the end time (empty when endTime is
                // null) and the renewal label.
                dto.vip.let { vipInfo ->
                    when {
                        vipInfo?.isVip == false -> {
                            delegate.viewBinding.run {
                                storeVip.setText(R.string.user_not_vip)
                                buyVipButton.setText(R.string.goods_attribute_buy_vip)
                                buyVipButton.visibility = View.VISIBLE
                            }
                        }
                        vipInfo?.isVip == true && vipInfo.state == 2 -> {
                            delegate.viewBinding.run {
                                storeVip.setText(R.string.user_vip_disable)
                                buyVipButton.visibility = View.GONE
                            }
                        }
                        else -> {
                            delegate.viewBinding.run {
                                storeVip.text = delegate.getFormattedString(
                                    R.string.user_vip_end_time,
                                    vipInfo?.endTime ?: ""
                                )
                                buyVipButton.setText(R.string.goods_attribute_renewal_vip)
                                buyVipButton.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onAvatarUploaded(result: InfoResult<*>) {
        if (result.isSuccess()) {
            // On success the progress stays shown, because updateAvatar is still pending; only a
            // failure dismisses it here.
            authModel.updateAvatar(result.getData<Attach>()!!.url)
        } else {
            delegate.dismissProgress()
            delegate.showToast(result.msg)
        }
    }

    private fun onAvatarLoaded(result: InfoResult<*>) {
        // The progress is dismissed before the branch so that both outcomes close it.
        delegate.dismissProgress()
        if (result.isSuccess()) {
            result.getData<String>()!!.also {
                ImageLoader(null).load(delegate.context, delegate.viewBinding.avatar, it, 0, 0)
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * Any merchantInfoLive result, success or not, only closes the progress.
     */
    private fun onRequestFinished(result: InfoResult<*>) = delegate.dismissProgress()

    /**
     * The flag value is ignored: every emission reloads personal info, and onPersonalInfoLoaded
     * then re-runs refreshRoleViews.
     */
    private fun onRefreshChanged(changed: Boolean?) = authModel.personInfo()

    private fun onAuthCheckResult(result: InfoResult<*>) {
        if (result.isSuccess()) {
            // Success continues the switch by checking the distributor state again; failure stops
            // it and shows the message.
            authModel.checkDistributorListener()
        } else {
            delegate.dismissProgress()
            delegate.showToast(result.msg)
        }
    }

    private fun onAddressListLoaded(result: InfoResult<*>) {
        if (result.isSuccess()) {
            // A null list counts as empty, so the change-role layout appears only with two or more
            // entries; a single entry hides it.
            val list = result.getData<List<*>>() ?: emptyList<Any>()
            delegate.viewBinding.changeRoleLayout.visibility =
                if (list.size > 1) View.VISIBLE else View.GONE
        }
    }

    private fun onDistributorInfoLoaded(result: InfoResult<*>) {
        if (result.isSuccess())
            // After leaving Distributor, a reply that still reports Distributor.state schedules
            // checkDistributorType 1000 ms later. A reply with any other value sets the flag to
            // whether it equals Distributor.state, refreshes the role views and requests user
            // info.
            if (distributorType.state == result.getData<PersonalInfo>()?.distributorType) {
                handler.postDelayed({ checkDistributorType() }, 1000L)
            } else {
                DistributorRoleFlag.setValue(
                    result.getData<PersonalInfo>()?.distributorType == DistributorTypeEnum.Distributor.state
                )
                delegate.refreshRoleViews()
                authModel.userInfo()
            }
        else {
            delegate.dismissProgress()
            delegate.showToast(result.msg)
        }
    }

    /**
     * The delayed retry posted by onDistributorInfoLoaded; it only calls checkDistributorListener
     * again.
     */
    private fun checkDistributorType() {
        authModel.checkDistributorListener()
    }
}
