/*
 * Screen for creating or editing a role: it loads the full authority menu tree, then, if an id was
 * passed, that role's detail, and saves the name with the checked menu ids. Each request runs
 * through roleModel.launch into one of four LiveData whose observers, registered in onReady, route
 * results to the handlers here. A null or empty id means create, and any other id means update.
 */
package com.lorneno.merchant.ui.servicecenter.staff.role

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddRoleRequest
import com.lorneno.merchant.api.RoleInfo
import com.lorneno.merchant.api.AuthorityMenuInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.RoleModel
import base.lifecycle.InfoResultObserver

class AuthorityManagerActivity : BaseActivity<AuthorityManagerDelegate>() {

    val roleModel: RoleModel by lazy {
        AndroidUtils.getViewModel(this, RoleModel::class.java)
    }

    /**
     * start passes "" by default, so null and empty both mean a new role.
     */
    val roleId: String? by lazy {
        intent.getStringExtra("id")
    }

    override fun onReady() {
        super.onReady()
        viewDelegate.setClickListeners({
            onConfirmClick(it)
        }, R.id.btnConfirm)
        // frozenResult carries the add result and onOffResult the update result; both end in
        // handleSaveResult.
        roleModel.frozenResult.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onAddResult(it) }))
        roleModel.onOffResult.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onUpdateResult(it) }))
        roleModel.authorityMenus.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onMenuTreeLoaded(it) }))
        roleModel.detailResult.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onDetailLoaded(it) }))
        loadEntireMenuTree()
    }

    private fun onDetailLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            viewDelegate.restoreView()
            val data = result.data as RoleInfo?
            if (data != null) {
                val name = data.roleName
                viewDelegate.viewBinding.roleNameInput.setText(name)
                // The role's comma-separated menuIds become checked ids, e.g. "3,7,12" adds "3",
                // "7" and "12".
                data.menuIds?.splitToSequence(",")?.toList()?.let {
                    viewDelegate.menuListAdapter.checkedIds.addAll(it)
                }
            }
        } else {
            // Retry restarts at the menu tree, which then requests the detail again.
            viewDelegate.showError(result.msg) { onDetailRetryClick(it) }
        }
    }

    private fun onDetailRetryClick(v: View) {
        loadEntireMenuTree()
    }

    private fun loadEntireMenuTree() {
        // The loading view stays until restoreView runs in onMenuTreeLoaded or onDetailLoaded, or
        // until showError replaces it.
        viewDelegate.showLoading()
        roleModel.launch(roleModel.authorityMenus as MutableLiveData<*>) { roleModel.entireMenuTree() }
    }

    private fun onMenuTreeLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            viewDelegate.menuListAdapter.items = result.data as List<AuthorityMenuInfo>?
            if (!roleId.isNullOrEmpty()) {
                roleModel.launch(roleModel.detailResult as MutableLiveData<*>) { roleModel.detail(roleId!!) }
            } else {
                viewDelegate.restoreView()
            }
        } else {
            viewDelegate.showError(result.msg) { onMenuRetryClick(it) }
        }
    }

    private fun onMenuRetryClick(v: View) {
        loadEntireMenuTree()
    }

    private fun onConfirmClick(v: View) {
        val roleName = viewDelegate.viewBinding.roleNameInput.text.toString()
        val menuIds = TextUtils.join(",", viewDelegate.menuListAdapter.checkedIds)

        // Ids are joined with commas, e.g. "3" and "7" give "3,7"; an empty name or no checked
        // menu returns without any feedback.
        if (roleName.isEmpty() || menuIds.isEmpty()) {
            return
        }

        viewDelegate.showProgress(null)

        if (TextUtils.isEmpty(roleId)) {
            roleModel.launch(roleModel.frozenResult as MutableLiveData<*>) { roleModel.addRole(AddRoleRequest(roleName, "", menuIds)) }
        } else {
            roleModel.launch(roleModel.onOffResult as MutableLiveData<*>) { roleModel.updateRole(
                roleId!!, AddRoleRequest(roleName, "", menuIds)
            ) }
        }
    }

    /**
     * Shared end of add and update: dismisses the progress from onConfirmClick, closes the screen
     * on success, and otherwise shows the message as a toast.
     */
    private fun handleSaveResult(result: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (result.isSuccess) {
            finish()
        } else {
            viewDelegate.showToast(result.msg)
        }
    }

    private fun onAddResult(result: InfoResult<*>) {
        handleSaveResult(result)
    }

    private fun onUpdateResult(result: InfoResult<*>) {
        handleSaveResult(result)
    }

    override fun getDelegateClass() = AuthorityManagerDelegate::class.java

    companion object {
        /**
         * @param id 角色ID，为空表示新建，否则为编辑
         */
        fun start(context: Context, id: String? = "") {
            val intent = Intent(context, AuthorityManagerActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
