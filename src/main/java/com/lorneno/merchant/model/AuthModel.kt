/*
 * Wraps the account endpoints of AccountApi. Each public method starts a request through launch,
 * naming one of the MutableLiveData fields as the target and making the block's last expression
 * the result. userInfo and signIn share one success path: they write the token, phone, distributor
 * id and name, and the whole record to LocalStorage, then set AppCache.userMenus and the VIP and
 * distributor-role flags. clearLocalStorage deletes those same five LocalStorage keys. Every
 * underscore field is paired with a read-only LiveData that is the same object.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.AppCache
import app.network.api.AccountApi
import app.state.flags.VipStatusFlag
import app.state.flags.DistributorRoleFlag
import com.lorneno.merchant.api.MerchantInfo
import com.lorneno.merchant.api.PersonalInfo
import com.lorneno.merchant.api.PrePay
import com.lorneno.merchant.api.SignInRequest
import com.lorneno.merchant.api.VipPrice
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.util.LocalStorage

class AuthModel : AppModel() {
    /**
     * The underscore fields are public, so code outside this class can post to them as well;
     * observers of the paired LiveData see those values too.
     */
    val _authResult = MutableLiveData<InfoResult<*>>()
    val authResultLive: LiveData<InfoResult<*>> = _authResult

    val _merchantInfoResult = MutableLiveData<InfoResult<MerchantInfo>>()
    val merchantInfoLive: LiveData<InfoResult<MerchantInfo>> = _merchantInfoResult

    val _personalInfoResult = MutableLiveData<InfoResult<PersonalInfo>>()
    val personalInfoLive: LiveData<InfoResult<PersonalInfo>> = _personalInfoResult

    val _tokenResult = MutableLiveData<InfoResult<String>>()
    val tokenResultLive: LiveData<InfoResult<String>> = _tokenResult

    val _vipPriceResult = MutableLiveData<InfoResult<List<VipPrice>>>()
    val vipPriceLive: LiveData<InfoResult<List<VipPrice>>> = _vipPriceResult

    val _prePayResult = MutableLiveData<InfoResult<PrePay>>()
    val prePayLive: LiveData<InfoResult<PrePay>> = _prePayResult

    val _cancellationResult = MutableLiveData<InfoResult<*>>()
    val cancellationLive: LiveData<InfoResult<*>> = _cancellationResult

    /**
     * The response of updateDistributorType arrives here, typed as MerchantInfo.
     */
    val _menuResult = MutableLiveData<InfoResult<MerchantInfo>>()
    val menuLive: LiveData<InfoResult<MerchantInfo>> = _menuResult

    val _distributorTypeResult = MutableLiveData<InfoResult<List<String>>>()
    val distributorTypeLive: LiveData<InfoResult<List<String>>> = _distributorTypeResult

    /**
     * Both this field and _personalInfoResult are fed by getDistributorInfo, from
     * checkDistributorListener and personInfo respectively, so each caller observes its own copy
     * of the response.
     */
    val _userInfoResult = MutableLiveData<InfoResult<PersonalInfo>>()
    val userInfoLive: LiveData<InfoResult<PersonalInfo>> = _userInfoResult

    /**
     * Built once per model through AppModel's create.
     */
    var api = create(AccountApi::class.java)

    /**
     * Only LocalStorage is touched here; AppCache.userMenus and both flags keep their values.
     */
    fun clearLocalStorage() {
        LocalStorage.remove("key_token")
        LocalStorage.remove("key_phone")
        LocalStorage.remove("key_user_info")
        LocalStorage.remove("key_distributor_id")
        LocalStorage.remove("key_distributor_name")
    }

    fun personInfo() {
        launch(_personalInfoResult) {
            api.getDistributorInfo()
        }
    }

    fun userInfo() {
        // userInfo and signIn post to the same LiveData, so one observer sees the results of both.
        launch(_merchantInfoResult) {
            val result = api.getUserInfo()
            if (result.isSuccess) {
                LocalStorage.putString("key_token", result.data?.token)
                LocalStorage.putString("key_phone", result.data?.account)
                LocalStorage.putString("key_distributor_id", result.data?.currentDistributorId)
                LocalStorage.putString("key_distributor_name", result.data?.distributorName)
                // Null menus become an empty list, so this path never stores null in
                // AppCache.userMenus.
                AppCache.userMenus = result.data?.userMenus ?: emptyList()
                // A successful response with null data throws at this point.
                LocalStorage.putObject("key_user_info", result.data!!)
                VipStatusFlag.vipFlag.setValue(result.data?.isVip)
                // True only when distributorType equals DistributorTypeEnum.Distributor.state; a
                // null type gives false.
                DistributorRoleFlag.distributorFlag.setValue(result.data?.distributorType == DistributorTypeEnum.Distributor.state)
            }
            // The response goes out unchanged, and only after all the storage writes above have
            // finished.
            result
        }
    }

    fun signIn(phone: String, code: String) {
        launch(_merchantInfoResult) {
            // This follows the same success path as userInfo, with the response coming from
            // bindPhone.
            val result = api.bindPhone(SignInRequest(phone, code))
            if (result.isSuccess) {
                LocalStorage.putString("key_token", result.data?.token)
                LocalStorage.putString("key_phone", result.data?.account)
                LocalStorage.putString("key_distributor_id", result.data?.currentDistributorId)
                LocalStorage.putString("key_distributor_name", result.data?.distributorName)
                AppCache.userMenus = result.data?.userMenus ?: emptyList()
                LocalStorage.putObject("key_user_info", result.data!!)
                VipStatusFlag.vipFlag.setValue(result.data?.isVip)
                DistributorRoleFlag.distributorFlag.setValue(result.data?.distributorType == DistributorTypeEnum.Distributor.state)
            }
            result
        }
    }

    fun sendCode(phone: String) {
        launch(_authResult) {
            api.sendSmsCode(phone)
        }
    }

    fun priceList() {
        launch(_vipPriceResult) {
            api.getVipPriceList()
        }
    }

    fun prePay(priceId: String, payType: PayTypeEnum) {
        launch(_prePayResult) {
            // Only the enum's type value is sent.
            api.prepay(priceId, payType.type)
        }
    }

    fun cancellation() {
        launch(_cancellationResult) {
            api.cancelAccount()
        }
    }

    fun checkDistributorListener() {
        launch(_userInfoResult) {
            api.getDistributorInfo()
        }
    }

    fun distributorType() {
        launch(_distributorTypeResult) {
            api.getDistributorTypes()
        }
    }

    fun changeDistributorType(distributorType: String) {
        launch(_menuResult) {
            api.updateDistributorType(distributorType)
        }
    }

    fun updateAvatar(avatar: String) {
        launch(_tokenResult) {
            val result = api.updateAvatar(avatar)
            // On success the response data is replaced by the avatar string that was passed in,
            // keeping code and msg. For example, updateAvatar("a.png") yields InfoResult(code,
            // msg, "a.png"), while a failure passes through as it came.
            if (result.isSuccess) {
                InfoResult(result.code, result.msg, avatar)
            } else result
        }
    }
}
