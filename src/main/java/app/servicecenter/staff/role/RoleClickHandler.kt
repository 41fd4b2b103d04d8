/*
 * Opens AuthorityManagerActivity for the role at the tapped position, reading it from the
 * activity's adapter. Only taps on tvName, the view RoleAdapter registers, do anything.
 */
package app.servicecenter.staff.role

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.staff.power.RoleManagerActivity
import com.lorneno.merchant.ui.servicecenter.staff.role.AuthorityManagerActivity
import app.recycler.EmptyTouchDispatcher

class RoleClickHandler(private val activity: RoleManagerActivity) : EmptyTouchDispatcher() {
    override fun onChildClick(v: View?, position: Int) {
        if (v?.id == R.id.tvName) {
            AuthorityManagerActivity.start(activity, activity.delegate.rvAdapter.getItem(position).id)
        }
    }
}
