/*
 * Wraps role API calls as suspend functions that return InfoResult: listing, frozen toggling, the
 * menu tree, create, detail and update. The API proxy is built lazily on first use through
 * roleApiRequest. Create and update post true to RoleRefreshEvent once the call returns. Each
 * LiveData is a private mutable field exposed through a read-only view.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.RoleApi
import app.state.flags.RoleRefreshEvent
import com.lorneno.merchant.api.AddRoleRequest
import com.lorneno.merchant.api.AuthorityMenuInfo
import com.lorneno.merchant.api.RoleInfo
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class RoleModel : AppModel() {
    /**
     * create() runs only when roleApiRequest is first read, and later reads reuse the same proxy
     * for this model.
     */
    private val roleApi = lazy { create(RoleApi::class.java) as RoleApi }

    /**
     * Only this class can set a value; observers get the read-only pageResult view.
     */
    private val mutablePageResult = MutableLiveData<InfoResult<PageResponse<RoleInfo>?>>()
    val pageResult: LiveData<InfoResult<PageResponse<RoleInfo>?>> = mutablePageResult

    private val mutableAuthorityMenus = MutableLiveData<InfoResult<List<AuthorityMenuInfo>?>>()
    val authorityMenus: LiveData<InfoResult<List<AuthorityMenuInfo>?>> = mutableAuthorityMenus

    private val mutableFrozenResult = MutableLiveData<InfoResult<*>>()
    val frozenResult: LiveData<InfoResult<*>> = mutableFrozenResult

    private val mutableOnOffResult = MutableLiveData<InfoResult<*>>()
    val onOffResult: LiveData<InfoResult<*>> = mutableOnOffResult

    private val mutableStatusResult = MutableLiveData<InfoResult<*>>()
    val statusResult: LiveData<InfoResult<*>> = mutableStatusResult

    private val mutableDetailResult = MutableLiveData<InfoResult<RoleInfo?>>()
    val detailResult: LiveData<InfoResult<RoleInfo?>> = mutableDetailResult

    private val roleApiRequest get() = roleApi.value

    /**
     * Every page request passes the fixed sort field create_time and the value 2 along with the
     * caller's paging.
     */
    suspend fun list(pageNum: Int, pageSize: Int): InfoResult<*> =
        roleApiRequest.fetchRolePage(pageNum, pageSize, "create_time", 2)

    suspend fun frozenOnOrOff(id:String): InfoResult<*> =
        roleApiRequest.toggleRoleFrozen(id)

    suspend fun entireMenuTree(): InfoResult<*> =
        roleApiRequest.fetchMenuTree()

    suspend fun addRole(addRoleRequest: AddRoleRequest): InfoResult<*> =
        roleApiRequest.createRole(addRoleRequest).also { RoleRefreshEvent.postValue(true) }

    suspend fun detail(id:String): InfoResult<*> =
        roleApiRequest.fetchRole(id)

    /**
     * Sends the same refresh signal as addRole.
     */
    suspend fun updateRole(id:String,updateRoleRequest: AddRoleRequest): InfoResult<*> =
        roleApiRequest.updateRole(id, updateRoleRequest).also { RoleRefreshEvent.postValue(true) }
}
