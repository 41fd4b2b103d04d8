/*
 * Holds the after-sales screen state as pairs of private MutableLiveData holders and read-only
 * LiveData views. Each suspend request method passes its SanBaoApi call to runRequest on the
 * matching holder, and observers read the outcome through the public view. The create, update,
 * apply, approve and cancel calls also set the shared SanBaoRefreshFlag to true once their API
 * call returns. areaList reads a bundled province, city and district JSON asset on the IO
 * dispatcher. It then posts a three-level picker bean to the shared SelectedItemLiveData.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.api.CommonApi
import app.network.api.SanBaoApi
import app.state.flags.SanBaoRefreshFlag
import app.state.flags.SelectedItemLiveData
import app.viewmodel.picker.AreaPickBean
import app.util.ParameterizedTypeImpl
import com.google.gson.Gson
import com.lorneno.merchant.api.AddSanBaoRequest
import com.lorneno.merchant.api.CustomerRequest
import com.lorneno.merchant.api.CustomerResponse
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.MotorModel
import com.lorneno.merchant.api.SanBaoDetail
import com.lorneno.merchant.api.SanBaoListResponse
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.bean.Area
import com.lorneno.merchant.AppDroid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * Request methods return what runRequest returns, so callers can use the result directly or wait
 * for the LiveData update.
 */
class SanBaoModel : AppModel() {

    // 售后列表
    private val mutableList = MutableLiveData<InfoResult<PageResponse<SanBaoListResponse>>>()
    /**
     * Each public property is typed as LiveData, so observers can read results but cannot set
     * them; only this class writes through the mutable twin.
     */
    val list: LiveData<InfoResult<PageResponse<SanBaoListResponse>>> = mutableList

    // 详情
    private val mutableDetail = MutableLiveData<InfoResult<SanBaoDetail>>()
    val detail: LiveData<InfoResult<SanBaoDetail>> = mutableDetail

    // 添加/编辑保修
    private val mutableAdd = MutableLiveData<InfoResult<*>>()
    /**
     * Holders typed InfoResult<*> go through the private runAnyRequest overload, which casts the
     * holder and the API result to InfoResult<Any?> so the generic runRequest accepts them.
     */
    val add: LiveData<InfoResult<*>> = mutableAdd

    // 申请
    private val mutableApply = MutableLiveData<InfoResult<*>>()
    val apply: LiveData<InfoResult<*>> = mutableApply

    // 审核
    private val mutableApprove = MutableLiveData<InfoResult<*>>()
    val approve: LiveData<InfoResult<*>> = mutableApprove

    // 取消保修
    private val mutableCancel = MutableLiveData<InfoResult<*>>()
    val cancel: LiveData<InfoResult<*>> = mutableCancel

    // 客户车型
    private val mutableMotorModels = MutableLiveData<InfoResult<List<MotorModel>>>()
    val motorModels: LiveData<InfoResult<List<MotorModel>>> = mutableMotorModels

    // 业务型号
    private val mutableIntentionGoods = MutableLiveData<InfoResult<List<IntentionGoods>>>()
    val intentionGoods: LiveData<InfoResult<List<IntentionGoods>>> = mutableIntentionGoods

    // 处理类型列表
    private val mutableDealTypes = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val dealTypes: LiveData<InfoResult<List<IdNameBean>>> = mutableDealTypes

    // 责任类型列表
    private val mutableDutyTypes = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val dutyTypes: LiveData<InfoResult<List<IdNameBean>>> = mutableDutyTypes

    // 获取验证码
    private val mutableSendCode = MutableLiveData<InfoResult<*>>()
    val sendCode: LiveData<InfoResult<*>> = mutableSendCode

    // 验证码
    private val mutableCode = MutableLiveData<InfoResult<String>>()
    val code: LiveData<InfoResult<String>> = mutableCode

    // 客户信息
    private val mutableCustomer = MutableLiveData<InfoResult<CustomerResponse>>()
    val customer: LiveData<InfoResult<CustomerResponse>> = mutableCustomer


    /**
     * Built on first use by the inherited create, then reused by every request method.
     */
    private val sanBaoApi by lazy { create(SanBaoApi::class.java) }

    /** runRequest for the holders typed InfoResult<*> (no data of interest). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("runAnyRequest")
    private suspend fun MutableLiveData<InfoResult<*>>.runRequest(api: suspend () -> InfoResult<*>): InfoResult<*> =
        (this as MutableLiveData<InfoResult<Any?>>).runRequest { api() as InfoResult<Any?> }
    private val commonApi by lazy { create(CommonApi::class.java) }



    /**
     * A null state or orderBy is sent as an empty string, while a null orderType is passed through
     * unchanged. For example, list(null, null, null, 1, 20) sends "", "", null, 1, 20.
     */
    suspend fun list(
        state: String?,
        orderBy: String?,
        orderType: Int?,
        pageNum: Int,
        pageSize: Int,
    ) = mutableList.runRequest {
        sanBaoApi.fetchSanBaoPage(
            state.orEmpty(),
            orderBy.orEmpty(),
            orderType,
            pageNum,
            pageSize
        )
    }




    suspend fun detail(id: String) = mutableDetail.runRequest {
        sanBaoApi.fetchSanBaoDetail(id)
    }

    /**
     * Uses the same dropdown endpoint as dropDownByDuty, with only the type string differing.
     * Results land in separate holders, so both lists can be loaded and observed independently.
     */
    suspend fun dropDownByDealType() = mutableDealTypes.runRequest {
        sanBaoApi.fetchSanBaoDropDown(type = "solution-type")
    }

    suspend fun dropDownByDuty() = mutableDutyTypes.runRequest {
        sanBaoApi.fetchSanBaoDropDown(type = "duty-type")
    }

    suspend fun sendCode(phone: String) = mutableSendCode.runRequest {
        sanBaoApi.sendCustomerCode(phone)
    }


    /**
     * The phone and code are wrapped in one CustomerRequest body rather than passed as separate
     * arguments.
     */
    suspend fun customerDetail(phone: String, code: String) = mutableCustomer.runRequest {
        sanBaoApi.fetchCustomerDetail(CustomerRequest(phone, code))
    }

    suspend fun customerMotorModels(customerId: String) = mutableMotorModels.runRequest {
        sanBaoApi.fetchMotorModels(customerId)
    }

    suspend fun dropDownByType(type: String, brandId: String) =
        mutableIntentionGoods.runRequest {
            sanBaoApi.fetchIntentionGoods(type, brandId)
        }

    suspend fun add(addSanBaoRequest: AddSanBaoRequest) = mutableAdd.runRequest {
        // also runs only when createSanBao returns normally, whatever InfoResult it holds. If the
        // call throws, the flag stays unchanged.
        sanBaoApi.createSanBao(addSanBaoRequest).also { SanBaoRefreshFlag.value = true }
    }

    /**
     * Shares mutableAdd with add, so one observer of add sees both create and edit outcomes.
     */
    suspend fun update(orderId: String, addSanBaoRequest: AddSanBaoRequest) =
        mutableAdd.runRequest {
            sanBaoApi.updateSanBao(orderId, addSanBaoRequest).also { SanBaoRefreshFlag.value = true }
        }

    suspend fun apply(id: String) = mutableApply.runRequest {
        sanBaoApi.applySanBao(id).also { SanBaoRefreshFlag.value = true }
    }

    suspend fun approve(id: String, result: Int) = mutableApprove.runRequest {
        sanBaoApi.approveSanBao(id, result).also { SanBaoRefreshFlag.value = true }
    }

    suspend fun cancel(id: String) = mutableCancel.runRequest {
        sanBaoApi.cancelSanBao(id).also { SanBaoRefreshFlag.value = true }
    }

    /**
     * Returns at once; the parsed data arrives later through SelectedItemLiveData rather than
     * through this model's own holders.
     */
    fun areaList() {
        viewModelScope.launch {
            // Reading and parsing happen on the IO dispatcher, and postValue delivers the result
            // to observers on the main thread.
            SelectedItemLiveData.postValue(withContext(Dispatchers.IO) {
                // With no application context this throws inside the launched coroutine, and
                // nothing is posted.
                val context = AppDroid.getInstance().applicationContext ?: throw NullPointerException()
                val ins = context.assets.open("province_city_region.json")
                val reader = InputStreamReader(ins)
                val bufferedReader = BufferedReader(reader)
                val json = bufferedReader.readText()
                // Builds the runtime type List<Area> by hand, so Gson knows the element class that
                // erasure hides from a plain List.
                val type: Type = ParameterizedTypeImpl(arrayOf<Type>(Area::class.java), null, List::class.java)
                val gson = Gson()
                val provinceList = gson.fromJson<List<Area>>(json, type)
                val cities: ArrayList<List<Area>> = ArrayList()
                val districts: ArrayList<List<List<Area>>> = ArrayList()
                // Builds lists parallel to provinceList: cities[i] holds province i's cities, and
                // districts[i][j] holds the districts of city j in province i. A province with two
                // cities, the first with 3 districts and the second with null children, yields a
                // city list of size 2 and district lists [[3 items], []].
                for (province in provinceList) {
                    //创建该省份对应的城市first集合及second集合
                    val cityList: MutableList<Area> = ArrayList()
                    val distrcitList: MutableList<List<Area>> = ArrayList()
                    // A province with null children still adds empty city and district lists
                    // below, so the indexes stay aligned with provinceList.
                    province.children?.let {
                        for (city in it) {
                            //遍历该省份的所有市
                            cityList.add(city)
                            //创建该城市对应的区县list集合
                            val areaList: MutableList<Area> = ArrayList()
                            city.children?.let { child ->
                                for (district in child) {
                                    //将该市对应的所有区县加入集合
                                    areaList.add(district)
                                }
                            }
                            // Added even when empty, so district lists line up one-to-one with
                            // cityList.
                            distrcitList.add(areaList)
                        }
                    }
                    cities.add(cityList)
                    districts.add(distrcitList)
                }

                // As the last expression, this bean becomes the value of withContext and is what
                // gets posted.
                AreaPickBean(provinceList, cities, districts)

            })
        }
    }

}
