/*
 * Declares Retrofit endpoints for roles: a sorted page list, lookup by id, the entire menu tree of
 * AuthorityMenuInfo nodes, and create, update and freeze calls. Create and update send the same
 * AddRoleRequest and differ only in the method and the id in the path.
 */
package app.network.api

import com.lorneno.merchant.api.AddRoleRequest
import com.lorneno.merchant.api.AuthorityMenuInfo
import com.lorneno.merchant.api.RoleInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface RoleApi {
    /**
     * Here orderType is a non-null Int and is always sent, unlike the nullable orderType in the
     * other page lists.
     */
    @GET("api/role/page-list")
    suspend fun fetchRolePage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int
    ): InfoResult<PageResponse<RoleInfo>>

    @GET("api/role/{id}")
    suspend fun fetchRole(@Path("id") id: String): InfoResult<RoleInfo>

    @GET("api/role/entire-menu-tree")
    suspend fun fetchMenuTree(): InfoResult<List<AuthorityMenuInfo>>

    @POST("api/role")
    suspend fun createRole(@Body request: AddRoleRequest): InfoResult<*>

    @PUT("api/role/{id}")
    suspend fun updateRole(@Path("id") id: String, @Body request: AddRoleRequest): InfoResult<*>

    /**
     * The call sends only the id in the path, with no body and no query value.
     */
    @PATCH("api/role/{id}/frozen-on-off")
    suspend fun toggleRoleFrozen(@Path("id") id: String): InfoResult<*>
}
