/*
 * Wraps the staff service for paged listing, adding, editing, freezing or unfreezing staff and
 * loading role options. Each suspend call returns the service result directly and does not write
 * into the LiveData holders. Each operation has a public mutable holder plus a read-only LiveData
 * view of the same object. Add and update also raise the shared StaffRefreshEvent flag once their
 * request returns.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.StaffApi
import app.state.flags.StaffRefreshEvent
import com.lorneno.merchant.api.AddStaffRequest
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class StaffModel : AppModel() {

    /**
     * Lazy, so the service proxy is built by create only on first use.
     */
    private val staffApi by lazy { create(StaffApi::class.java) }

    // 列表接口响应状态
    val listResult = MutableLiveData<InfoResult<PageResponse<Staff>>>()
    /**
     * Same object as listResult, typed read-only for observers.
     */
    val listResultLive: LiveData<InfoResult<PageResponse<Staff>>> =
        listResult

    // 添加接口响应状态
    val addResult = MutableLiveData<InfoResult<*>>()
    val addResultLive: LiveData<InfoResult<*>> =
        addResult

    // 修改接口响应状态
    val updateResult = MutableLiveData<InfoResult<*>>()
    val updateResultLive: LiveData<InfoResult<*>> =
        updateResult

    // 冻结/解冻接口响应状态
    val frozenResult = MutableLiveData<InfoResult<*>>()
    val frozenResultLive: LiveData<InfoResult<*>> =
        frozenResult

    // 角色下拉接口响应状态
    val roleDropDownResult = MutableLiveData<InfoResult<List<Staff>>>()
    val roleDropDownResultLive: LiveData<InfoResult<List<Staff>>> =
        roleDropDownResult

    /**
     * 角色下拉
     */
    suspend fun roleDropDown() =
        staffApi.getRoleDropdown()

    /**
     * 冻结
     */
    suspend fun frozenOnOrOff(distributorAccountId: String) =
        staffApi.toggleStaffFrozen(distributorAccountId)


    /**
     * 添加员工
     */
    suspend fun addStaff(account: String, roleId: String, fullName: String) =
        staffApi.addStaff(AddStaffRequest(account, roleId, fullName)).apply {
            // Runs only if the request returned without throwing, whatever the result holds; since
            // apply returns its receiver, the caller still gets the service result.
            StaffRefreshEvent.setValue(true)
        }

    /**
     * 修改员工信息
     */
    suspend fun updateStaff(id:String, account: String, roleId: String, fullName: String) =
        staffApi.updateStaff(id, AddStaffRequest(account, roleId, fullName)).apply {
            // Same refresh signal as after adding, so listeners reload after an edit too.
            StaffRefreshEvent.setValue(true)
        }

    /**
     * 获取员工列表
     */
    suspend fun list(pageNum: Int, pageSize: Int) =
        staffApi.getStaffPageList(pageNum, pageSize, "da.create_time", 2)


}
