/*
 * Runs the form for adding a staff member, or for editing the one passed in the "staff" extra,
 * while StaffAddDelegate owns the views. onReady registers observers for the add, update and
 * role-list results, binds the two clicks, prefills the form in edit mode and then requests the
 * role list. Tapping the role field opens a picker built from the role list that has already
 * loaded, and the chosen entry's id is kept in roleId. Confirm requires name, phone and roleId to
 * be non-empty. It then launches addStaff or updateStaff depending on whether staff is null, and
 * either result closes the screen on success or shows its message.
 */
package com.lorneno.merchant.ui.servicecenter.staff.add

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import app.util2.AppUtils
import app.view.ToastHelper
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StaffModel
import com.lorneno.merchant.widget.CommonLableLayout
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
class StaffAddActivity : BaseActivity<StaffAddDelegate>() {
    private val staffModel: StaffModel by lazy { AndroidUtils.getViewModel(this, StaffModel::class.java) }
    /**
     * This is non-null only when the screen was opened through start(context, staff), and that
     * alone decides between add and update.
     */
    private var staff: Staff? = null
    /**
     * roleId stays empty until a role is picked or copied from staff, and confirm refuses to
     * submit while it is empty.
     */
    private var roleId = ""

    override fun getDelegateClass() = StaffAddDelegate::class.java

    override fun onReady() {
        super.onReady()
        staff = this.intent.getParcelableExtra("staff")
        staffModel.addResultLive.observe(this, InfoResultObserver(this, Observer { onAddResult(it) }))
        staffModel.updateResultLive.observe(this, InfoResultObserver(this, Observer { onUpdateResult(it) }))
        staffModel.roleDropDownResultLive.observe(this, InfoResultObserver(this, Observer { onRoleListResult(it) }))
        delegate.setClickListeners({
            onRoleClick(it)
        }, R.id.cllRole)
        delegate.setClickListeners({
            onConfirmClick(it)
        }, R.id.btnConfirm)
        // In edit mode the existing role id is kept, so confirm can submit without the user
        // opening the picker again.
        staff?.let {
            roleId = it.roleId
            staff?.let {
                delegate.binding.celName.setEditText(it.fullName)
                delegate.binding.celPhone.setEditText(it.account)
                delegate.binding.cllRole.setEditText(it.roleName)
                delegate.titleView.text = delegate.getString(R.string.staff_update)
                delegate.binding.btnConfirm.text = delegate.getString(R.string.staff_add_confirm_edit)
            }
        }
        // The roles load up front because onRoleClick only reads the value already in the
        // LiveData. A tap before the result arrives finds null and does nothing.
        staffModel.launch(staffModel.roleDropDownResult) { staffModel.roleDropDown() }
    }

    private fun onConfirmClick(it: View) {
        // Input made only of spaces trims to empty and fails the check below; for example "  "
        // becomes "".
        val staffName = delegate.binding.celName.value.trim().toString()
        val staffPhone = delegate.binding.celPhone.value.trim().toString()
        if (staffName.isNotEmpty() && staffPhone.isNotEmpty() && roleId.isNotEmpty()) {
            // The progress shown here is dismissed in onAddResult or onUpdateResult when the
            // request's result arrives.
            delegate.showProgress(null)

            if (staff == null) {
                staffModel.launch(staffModel.addResult) { staffModel.addStaff(
                    account = staffPhone,
                    fullName = staffName,
                    roleId = roleId,
                ) }
            } else {
                // Edits are sent under the id of the Staff that the screen was opened with.
                staffModel.launch(staffModel.updateResult) { staffModel.updateStaff(
                    id = staff!!.id,
                    roleId = roleId,
                    fullName = staffName,
                    account = staffPhone,
                ) }
            }
        } else {
            delegate.showToast(getString(R.string.common_input_tips))
        }
    }

    private fun onRoleListResult(listResult: InfoResult<List<Staff>>) {
        if (listResult.isSuccess) {

        } else {

        }
    }

    private fun onRoleClick(view: View?) {
        // The keyboard is hidden before the picker is shown.
        AppUtils.hideKeyboard(this)
        staffModel.roleDropDownResultLive.value?.let { result ->
            result.data?.let { datas ->
                if (datas.isEmpty()) {
                    ToastHelper.showToast(this, getString(R.string.staff_add_role_tips))
                } else {
                    delegate.showRolePicker(this, datas, OnOptionsSelectListener { op1, op2, op3, v ->
                        onRoleSelected(datas, view, op1, op2, op3, v)
                    })
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, StaffAddActivity::class.java)
            context.startActivity(starter)
        }
        /**
         * The Staff is stored as a Parcelable extra under "staff", the same key that onReady reads
         * back.
         */
        fun start(context: Context, staff: Staff) {
            val starter = Intent(context, StaffAddActivity::class.java)
            starter.putExtra("staff", staff)
            context.startActivity(starter)
        }
    }

    private fun onRoleSelected(
        datas: List<Staff>, view: View?, op1: Int, op2: Int, op3: Int, v: View?
    ) {
        // op1 is the row index into datas, the only column given to setPicker, and op2, op3 and v
        // are not used. For example, op1 = 2 stores datas[2].id and shows datas[2].roleName. The
        // view is the clicked cllRole, which is cast to CommonLableLayout.
        this@StaffAddActivity.roleId = datas[op1].id
        val data: String? = datas[op1].roleName
        (view as CommonLableLayout).setEditText(data)
    }

    private fun onAddResult(result: InfoResult<*>) {
        // Exceptions thrown while dismissing progress, finishing or showing the toast are printed
        // instead of being passed up.
        try {
            delegate.dismissProgress()
            if (result.isSuccess) {
                this.finish()
            } else {
                delegate.showToast(result.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This handles the update request's result the same way onAddResult handles the add.
     */
    private fun onUpdateResult(result: InfoResult<*>) {
        try {
            delegate.dismissProgress()
            if (result.isSuccess) {
                this.finish()
            } else {
                delegate.showToast(result.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
