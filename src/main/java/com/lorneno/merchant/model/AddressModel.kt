/*
 * Exposes address operations as suspend calls on AddressApi, and builds region-picker data from a
 * bundled JSON asset. Each call forwards its arguments to the API and returns its InfoResult
 * unchanged. After the call returns, add, delete and update set AddressListRefreshEvent to true so
 * observers can reload the list. areaList reads and parses the asset on the IO dispatcher,
 * reshapes it into three index-aligned lists, and publishes an AreaPickBean to
 * SelectedItemLiveData from viewModelScope.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.api.AddressApi
import app.state.flags.SelectedItemLiveData
import app.state.flags.AddressListRefreshEvent
import app.util.ParameterizedTypeImpl
import app.viewmodel.picker.AreaPickBean
import com.google.gson.Gson
import com.lorneno.merchant.api.AddAddressRequest
import com.lorneno.merchant.api.AddressInfo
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

class AddressModel: AppModel() {

  /**
   * Created on first use through AppModel's create, so no API instance exists until an address
   * call runs.
   */
  private val addressApi: AddressApi by lazy { create(AddressApi::class.java) }

  suspend fun add(
      addAddressRequest: AddAddressRequest
  ): InfoResult<*> {
    val it = addressApi.addAddress(addAddressRequest)
    // Runs only after addAddress returns, so a thrown call sends no refresh event; the flag is set
    // whatever the result holds.
    AddressListRefreshEvent.setValue(true)
    return it
  }

  suspend fun delete(
      addressId: String
  ): InfoResult<*> {
    val it = addressApi.deleteAddress(addressId)
    AddressListRefreshEvent.setValue(true)
    return it
  }

  suspend fun detail(
      addressId: String
  ): InfoResult<*> {
    val it = addressApi.getAddress(addressId)
    return it
  }

  suspend fun list(
      pageNum: Int,
      pageSize: Int
  ): InfoResult<*> {
    val it = addressApi.getAddressPage(pageNum, pageSize)
    return it
  }

  suspend fun update(
      addressId: String,
      updateAddressRequest: AddAddressRequest
  ): InfoResult<*> {
    val it = addressApi.updateAddress(addressId, updateAddressRequest)
    AddressListRefreshEvent.setValue(true)
    return it
  }

  suspend fun default(): InfoResult<*> {
    val it = addressApi.getDefaultAddress()
    return it
  }

  /**
   * Results are kept in private mutable holders, with read-only LiveData views for observers.
   */
  private val pageResult = MutableLiveData<InfoResult<PageResponse<AddressInfo>>>()
  val pageResultLive: LiveData<InfoResult<PageResponse<AddressInfo>>> = pageResult
  private val detailResult = MutableLiveData<InfoResult<AddressInfo>>()
  val detailResultLive: LiveData<InfoResult<AddressInfo>> = detailResult
  private val saveResult = MutableLiveData<InfoResult<AddressInfo>>()
  private val voidResult = MutableLiveData<InfoResult<*>>()
  val voidResultLive: LiveData<InfoResult<*>> = voidResult
  private val statusResult = MutableLiveData<InfoResult<*>>()
  val statusResultLive: LiveData<InfoResult<*>> = statusResult
  private val tempResult = MutableLiveData<InfoResult<*>>()
  val tempResultLive: LiveData<InfoResult<*>> = tempResult


  // Builds the province / city / region picker data from the bundled JSON asset.
  fun areaList() {
    viewModelScope.launch {
      // The value built on the IO dispatcher is assigned after withContext resumes in
      // viewModelScope's context.
      SelectedItemLiveData.value = withContext(Dispatchers.IO) {
        val provinceList = Gson().fromJson<List<Area>>(
            BufferedReader(InputStreamReader(AppDroid.sInstance.assets.open("province_city_region.json"))).readText(),
            ParameterizedTypeImpl(arrayOf<Type>(Area::class.java), null, List::class.java))
        val options2Items: MutableList<MutableList<Area>> =
            ArrayList()
        val options3Items: MutableList<MutableList<List<Area>>> =
            ArrayList()
        // Builds parallel lists. For a province with cities A (regions r1, r2) and B (no
        // children), options2Items gets [A, B] and options3Items gets [[r1, r2], []], so
        // options3Items[p][c] holds the regions of city c in province p.
        for (area: Area in provinceList) {
          val cities: MutableList<Area> =
              ArrayList()
          val cityList: MutableList<List<Area>> =
              ArrayList()
          area.children?.forEach {
            cities.add(it)
            val sonList: MutableList<Area> =
                ArrayList()
            it.children?.forEach {
              sonList.add(it)
            }
            cityList.add(sonList)
          }
          // Added even when a province has no children, which keeps both lists index-aligned with
          // provinceList.
          options2Items.add(cities)
          options3Items.add(cityList)
        }
        AreaPickBean(provinceList, options2Items, options3Items)
      }
    }
  }

}
