/*
 * Declares the Retrofit calls for staff accounts, under the api/ prefix rather than client/: a
 * sorted page of staff, the role choices, creation, editing and freezing. addStaff and updateStaff
 * share AddStaffRequest, and updateStaff adds the id as a path segment to pick the account.
 */
package app.network.api

import com.lorneno.merchant.api.AddStaffRequest
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

/**
 * toggleStaffFrozen sends a PATCH with no body and no target state, so the account id alone
 * identifies the request and the server decides whether the account ends up frozen or unfrozen.
 */
interface StaffApi {

    /**
     * - 获取员工列表
     */
    @retrofit2.http.GET("api/staff/page-list")
    suspend fun getStaffPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int, @retrofit2.http.Query("orderBy") orderBy: String, @retrofit2.http.Query("orderType") orderType: Int): InfoResult<PageResponse<Staff>>

    /**
     * - 获取角色下拉列表
     */
    @retrofit2.http.GET("api/role/dropdown")
    suspend fun getRoleDropdown(): InfoResult<List<Staff>>

    /**
     * - 添加员工
     */
    @retrofit2.http.POST("api/staff")
    suspend fun addStaff(@retrofit2.http.Body body: AddStaffRequest): InfoResult<*>

    /**
     * - 修改员工
     */
    @retrofit2.http.PUT("api/staff/{id}")
    suspend fun updateStaff(@retrofit2.http.Path("id") id: String, @retrofit2.http.Body body: AddStaffRequest): InfoResult<*>

    /**
     * - 冻结解冻用户
     */
    @retrofit2.http.PATCH("api/staff/{distributorAccountId}/frozen-on-off")
    suspend fun toggleStaffFrozen(@retrofit2.http.Path("distributorAccountId") distributorAccountId: String): InfoResult<*>

}
