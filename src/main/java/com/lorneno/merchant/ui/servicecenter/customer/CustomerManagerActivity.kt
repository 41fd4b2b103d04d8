/*
 * Hosts a searchable customer list: the activity owns the search bar and title bar, while a
 * CustomerManagerListFragment, created with the MerchantTabEnum type from the intent, shows and
 * reloads the list. A keyboard search action, the search button and clearing the field each copy
 * keyword into the fragment and call reloadList. The right title-bar button sends CancelSelect to
 * the fragment's delegate. The public onActionChanged maps select-mode actions to that button's
 * visibility. start puts in the type extra that the lazy type property requires.
 */
package com.lorneno.merchant.ui.servicecenter.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.MerchantTabEnum
import app.customer.manager.listener.SearchTextWatcher
import com.lorneno.merchant.ui.servicecenter.customer.list.CustomerManagerListDelegate
import com.lorneno.merchant.ui.servicecenter.customer.list.CustomerManagerListFragment

class CustomerManagerActivity : BaseActivity<CustomerManagerDelegate>() {

    override fun getDelegateClass(): Class<CustomerManagerDelegate> = CustomerManagerDelegate::class.java

    /**
     * The cast has no null check, so the intent must carry a MerchantTabEnum under "type", as
     * start provides; otherwise the first access throws.
     */
    private val type : MerchantTabEnum by lazy {
        intent.getSerializableExtra("type") as MerchantTabEnum
    }

    /**
     * First access reuses the fragment already in frameLayout, or else creates it and commits it
     * there, so it is attached exactly once, on whichever access comes first.
     */
    private val listFragment by lazy {
        // The tag lookup finds a fragment the FragmentManager restored after recreation, so no
        // second copy is added to frameLayout.
        supportFragmentManager.findFragmentByTag("CustomerManagerListFragment") as? CustomerManagerListFragment
            ?: CustomerManagerListFragment().also { f ->
            f.arguments = Bundle().also { args ->
                args.putSerializable("type", type)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, f, "CustomerManagerListFragment")
            transaction.commit()
        }
    }

    /**
     * 搜索关键字
     */
    var keyword : String? = null

    override fun onReady() {
        super.onReady()
        viewDelegate.viewBinding.etSearch.apply {
            addTextChangedListener(SearchTextWatcher(this@CustomerManagerActivity))
            setOnEditorActionListener(this@CustomerManagerActivity::onSearchEditorAction)
        }.let {
            // Here it is the search EditText returned by apply, so the clear handler receives the
            // field it must empty.
            viewDelegate.setClickListeners({ v -> onClearSearchClick(it, v) }, R.id.vClearSearch)
        }
        viewDelegate.setClickListeners(this::onSearchClick, R.id.tvSearch)
        viewDelegate.setRightClick(this::onEditClick)

        // attaches the list fragment
        listFragment
    }

    /**
     * Only IME_ACTION_SEARCH is handled and consumed by returning true; other actions return false
     * so default handling continues.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listFragment.run {
                // Inside run, a bare keyword refers to the fragment's property, so the activity's
                // value is reached through the qualified this.
                keyword = this@CustomerManagerActivity.keyword
                reloadList()
            }
            return true
        }
        return false
    }

    private fun onClearSearchClick(vSearch: EditText, v: View) {
        // Setting the text fires the attached text watcher before the reload, and keyword is then
        // copied as it stands.
        vSearch.setText(null)
        listFragment.run {
            keyword = this@CustomerManagerActivity.keyword
            reloadList()
        }
    }

    private fun onSearchClick(v: View) {
        listFragment.run {
            keyword = this@CustomerManagerActivity.keyword
            reloadList()
        }
    }

    private fun onEditClick(v: View) {
        // The right title button asks the list delegate to cancel selection.
        listFragment.delegate.applyCartAction(CustomerManagerListDelegate.CartAction.CancelSelect)
    }

    fun onActionChanged(action: CustomerManagerListDelegate.CartAction) {
        when (action) {
            CustomerManagerListDelegate.CartAction.EnterSelectMode -> {
                // On EnterSelectMode the right button is given the common_cancel text and shown.
                viewDelegate.showRightText(R.string.common_cancel)
                viewDelegate.rightContainer.visibility = View.VISIBLE
            }
            CustomerManagerListDelegate.CartAction.ExitSelectMode,
            CustomerManagerListDelegate.CartAction.CancelSelect -> {
                // INVISIBLE rather than GONE keeps the button's space in the title bar; any other
                // action leaves it unchanged.
                viewDelegate.rightContainer.visibility = View.INVISIBLE
            }
            else-> Unit
        }
    }

    companion object {
        /**
         * Puts type under the "type" key, which both the lazy type property and
         * CustomerManagerDelegate.handleIntent read.
         */
        fun start(context: Context, type : MerchantTabEnum) {
            Intent(context, CustomerManagerActivity::class.java)
                .putExtra("type", type).let(context::startActivity)
        }
    }

}
