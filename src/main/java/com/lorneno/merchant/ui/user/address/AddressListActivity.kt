/*
 * Shows the merchant's saved addresses as a paged, pull-to-refresh list and lets the user add or
 * delete entries. The activity owns the AddressModel and wires it to AddressListDelegate, which
 * owns the views and the adapter. Page requests flow from the refresh wrapper into
 * addressModel.list, and their results come back through pageResultLive to the delegate. Deletes
 * go through tempResultLive. An AddressListRefreshEvent reloads the list in the same way as the
 * first load.
 */
package com.lorneno.merchant.ui.user.address

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.state.flags.AddressListRefreshEvent
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import base.lifecycle.InfoResultObserver
import app.util.AndroidUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.model.AddressModel

class AddressListActivity : BaseActivity<AddressListDelegate>() {

    private val addressModel: AddressModel by lazy { AndroidUtils.getViewModel(this, AddressModel::class.java) }
    /**
     * Built on first use, which is the load call at the end of onReady. It ties the delegate's
     * adapter and refresh layout to a loader lambda, so each page the wrapper asks for becomes one
     * addressModel.list(pageIndex, pageSize) call.
     */
    private val pageWrapper by lazy {
        delegate.initRefresh(
            delegate.addressListAdapter,
            delegate.viewBinding.refreshLayout,
            { pageIndex, pageSize ->
                // The model's request is a suspend call; its result goes to pageResultLive.
                addressModel.launch(addressModel.pageResultLive as MutableLiveData<*>) {
                    addressModel.list(pageIndex, pageSize)
                }
            },
            false
        )
    }

    override fun getDelegateClass(): Class<AddressListDelegate> {
        return AddressListDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        delegate.setClickListeners(
            View.OnClickListener {
                startActivity(Intent(this, AddressDetailActivity::class.java))
            },
            R.id.vAdd
        )
        // The adapter passes the row position and its swipe layout. Nothing is deleted until the
        // user confirms in the dialog.
        delegate.addressListAdapter.itemClickListener = { position, view, swipeItemLayout ->
            ConfirmDialog.show(this).apply {
                message = this@AddressListActivity.getString(R.string.address_detail_delete_confirm_message)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        swipeItemLayout.close()
                        this@AddressListActivity.delegate.showProgress(null)
                        // The id is read from the adapter when the user confirms, not when the row
                        // was clicked.
                        val id =
                            this@AddressListActivity.delegate.addressListAdapter.getItem(position).id
                        // The delete result goes to tempResultLive, not pageResultLive, so it
                        // never reaches onPageLoaded.
                        addressModel.launch(addressModel.tempResultLive as MutableLiveData<*>) {
                            addressModel.delete(id)
                        }
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
        // Success hands the page data to the delegate. Failure shows the model's message in the
        // page's error state.
        addressModel.pageResultLive.observe(this, InfoResultObserver(this) {
            if (it.isSuccess) {
                delegate.onPageLoaded(it.data)
            } else {
                delegate.showError(it.msg)
            }
        })
        // Each refresh event shows the loading state and repeats the initial load call on the
        // existing wrapper.
        AddressListRefreshEvent.observe(this, InfoResultObserver<Boolean>(this) {
            delegate.showLoading()
            pageWrapper.loadNext(true)
        })
        // Ends the progress shown on confirm. Only a failure gives feedback here, as a toast.
        addressModel.tempResultLive.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (!it.isSuccess) {
                delegate.showToast(it.msg)

            }
        })
        // The observers above are registered before this first request, so its result reaches
        // them.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }
}
