/*
 * A bottom dialog that lists merchants and lets the user delete entries. On confirm it returns
 * what remains through MerchantSelectCallback. The caller sets merchants, searchKeyword and
 * callback before showing it. Deletions happen in CustomerTransferTouchListener.
 */
package app.auth.dialog;

import android.view.Gravity;
import android.view.View;

import com.lorneno.merchant.R;
import com.lorneno.merchant.api.MerchantListResponse;

import app.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MerchantSelectDialog extends BaseDialogFragment<CustomerTransferDialog> {

    public MerchantSelectCallback callback;

    public List<MerchantListResponse> merchants = new ArrayList<>();

    public String searchKeyword = null;

    @Override
    public Class<CustomerTransferDialog> getPresenterClass() {
        return CustomerTransferDialog.class;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        setLayout(1f, 0f, Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        viewDelegate.setClickListeners(this::onConfirmClick, R.id.btnConfirm);
        viewDelegate.setClickListeners(v -> dismiss(), R.id.ivClose);

        viewDelegate.customerRecyclerView.addOnItemTouchListener(new CustomerTransferTouchListener(this));

        // The adapter holds the same list object as merchants. Deleting rows therefore also
        // shrinks the caller's list.
        viewDelegate.customerAdapter.items = merchants;
        // This must follow the items assignment, because showSummary counts the adapter's items.
        viewDelegate.showSummary(searchKeyword);
    }

    public void onConfirmClick(View view) {
        if (callback != null) {
            // The callback gets the adapter's live list, which is the same object as merchants.
            // Without a callback the dialog stays open.
            callback.onMerchantsSelected(viewDelegate.customerAdapter.items);
            dismiss();
        }
    }

    public interface MerchantSelectCallback {

        void onMerchantsSelected(List<MerchantListResponse> selectedMerchants);
    }
}
