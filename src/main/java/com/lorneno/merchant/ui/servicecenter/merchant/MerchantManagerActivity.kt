/*
 * Merchant search screen that shows a merchant list fragment under a search bar. The tab type from
 * the launching intent is passed to the fragment's arguments. The editor search action, the clear
 * button and the search button each copy searchKeyword into the fragment's keyword and reload its
 * list. The title's right action resets the list's selection mode, and applyActionState shows or
 * hides that action as selection mode changes.
 */
package com.lorneno.merchant.ui.servicecenter.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.merchant.servicecenter.MerchantSearchWatcher
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.ui.servicecenter.merchant.list.MerchantManagerListDelegate
import com.lorneno.merchant.ui.servicecenter.merchant.list.MerchantManagerListFragment

class MerchantManagerActivity : BaseActivity<MerchantManagerDelegate>() {
    /**
     * This class only reads searchKeyword, copying it into the fragment before each reload.
     */
    var searchKeyword: String? = null
    private val tabType: MerchantTabEnum by lazy {
        // The cast throws if the intent has no "type" extra, so the activity must be launched with
        // one, as start does.
        intent.getSerializableExtra("type") as MerchantTabEnum
    }
    /**
     * Reading this property the first time reuses a fragment restored under its tag, or else both
     * creates the fragment and commits it into the frame layout, so each later access reuses the
     * same instance.
     */
    val customerListFragment: MerchantManagerListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("MerchantManagerListFragment") as? MerchantManagerListFragment)
            ?: MerchantManagerListFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                // The same tab type is forwarded so the fragment can read it from its arguments.
                putSerializable("type", tabType)
            }
            // commit schedules the add instead of running it at once. The fixed tag lets a
            // recreated activity find the restored fragment rather than add a second one.
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, fragment, "MerchantManagerListFragment")
                .commit()
        }
    }

    override fun getDelegateClass() = MerchantManagerDelegate::class.java

    override fun onReady() {
        super.onReady()

        viewDelegate.viewBinding.etSearch.also { etSearch ->
            etSearch.addTextChangedListener(MerchantSearchWatcher(this))
            // Returning true consumes only the search action, and any other IME action is left to
            // default handling.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    customerListFragment.apply {
                        this.keyword = searchKeyword
                        reloadList()
                    }
                    true
                } else false
            }
            viewDelegate.setClickListeners(
                {
                    // After the text is cleared, the reload uses whatever value searchKeyword
                    // holds at that moment.
                    etSearch.setText(null)
                    customerListFragment.apply {
                        this.keyword = searchKeyword
                        reloadList()
                    }
                },
                R.id.vClearSearch
            )
        }

        viewDelegate.setClickListeners({
            customerListFragment.apply {
                this.keyword = searchKeyword
                reloadList()
            }
        }, R.id.tvSearch)


        viewDelegate.setRightClick({
            // ResetSelection is sent to the list delegate, and applyActionState handles it by
            // hiding the right container.
            customerListFragment.delegate.handleCartAction(MerchantManagerListDelegate.CartAction.ResetSelection)
        })

        // Creates the list fragment and attaches it to the container
        customerListFragment
    }

    /**
     * EnterSelection shows a cancel label in the title's right slot. ExitSelection and
     * ResetSelection hide it with INVISIBLE, which keeps its layout space. Any other action leaves
     * the title unchanged.
     */
    fun applyActionState(action: MerchantManagerListDelegate.CartAction) {
        when (action) {
            MerchantManagerListDelegate.CartAction.EnterSelection -> {
                viewDelegate.showRightText(R.string.common_cancel)
                viewDelegate.rightContainer.visibility = View.VISIBLE
            }

            MerchantManagerListDelegate.CartAction.ExitSelection,
            MerchantManagerListDelegate.CartAction.ResetSelection -> {
                viewDelegate.rightContainer.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * The Serializable enum travels as the "type" extra, which both this activity and its
         * delegate read back.
         */
        fun start(
            context: Context,
            type: MerchantTabEnum
        ) {
            context.startActivity(
                Intent(context, MerchantManagerActivity::class.java).putExtra("type", type)
            )
        }

    }
}
