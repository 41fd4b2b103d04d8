/*
 * Declares the Retrofit calls for members: a page of members filtered by name, an edit addressed
 * by id, and the total member count returned as a bare Int inside InfoResult.
 */
package app.network.api

import com.lorneno.merchant.api.EditMemberRequest
import com.lorneno.merchant.api.MemberInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

/**
 * updateMember puts id in the URL path and sends EditMemberRequest as the request body; its
 * InfoResult<*> gives callers no typed payload to read.
 */
interface MemberApi {
    /**
     * - 获取会员列表
     */
    @retrofit2.http.GET("client/vip/page-list")
    suspend fun getMemberPageList(@retrofit2.http.Query("name") name : String,
                                  @retrofit2.http.Query("pageNum") pageNum: Int,
                                  @retrofit2.http.Query("pageSize") pageSize: Int,
    ): InfoResult<PageResponse<MemberInfo>>

    /**
     * - 编辑会员
     */
    @retrofit2.http.PUT("client/vip/{id}")
    suspend fun updateMember(@retrofit2.http.Path("id") id: String, @retrofit2.http.Body body: EditMemberRequest): InfoResult<*>

    /**
     * - 获取会员总数
     */
    @retrofit2.http.GET("client/vip/totalVipNum")
    suspend fun getTotalVipNum(): InfoResult<Int>
}
