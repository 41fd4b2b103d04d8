/*
 * Fetches merchant member data (the total member count and a member list paged and filtered by
 * name) and submits member edits. Each method passes one MemberApi call to the inherited launch,
 * along with the private holder behind its public LiveData, which screens observe.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.MemberApi
import app.state.flags.MemberRefreshEvent
import com.lorneno.merchant.api.EditMemberRequest
import com.lorneno.merchant.api.MemberInfo
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class VipModel : AppModel() {

    private val totalVipNumData = MutableLiveData<InfoResult<@JvmSuppressWildcards Int>>()
    val totalVipNum: LiveData<
            @JvmSuppressWildcards
            InfoResult<@JvmSuppressWildcards Int>> = totalVipNumData

    private val memberListData =
        MutableLiveData<InfoResult<PageResponse<MemberInfo>>>()
    val memberList: LiveData<InfoResult<PageResponse<MemberInfo>>> = memberListData

    /**
     * The star projection lets observers of editMemberResult read the outcome but not a typed
     * payload.
     */
    private val editMemberData = MutableLiveData<InfoResult<*>>()
    val editMemberResult: LiveData<InfoResult<*>> = editMemberData

    private val vipApi: MemberApi by lazy {
        create(MemberApi::class.java)
    }

    /**
     *  获取商户会员总人数
     */
    fun totalVipNum() {
        launch(totalVipNumData) {
            vipApi.getTotalVipNum()
        }
    }

    /**
     *  获取商户会员列表
     */
    fun memberList(
        name: String,
        pageNum: Int,
        pageSize: Int
    ) {
        launch(memberListData) {
            vipApi.getMemberPageList(name, pageNum, pageSize)
        }
    }

    /**
     * A null remark or memberDescribe goes into the request as it is. The also block returns the
     * response unchanged to launch.
     */
    fun editMember(id: String, remark: String?, memberDescribe: String?) {
        launch(editMemberData) {
            // The shared member-edited flag (MemberRefreshEvent) is raised only on success, so other screens refresh
            // only after the server has accepted the edit.
            vipApi.updateMember(id, EditMemberRequest(remark, memberDescribe)).also {
                if (it.isSuccess) {
                    MemberRefreshEvent.setValue(true)
                }
            }
        }
    }
}
