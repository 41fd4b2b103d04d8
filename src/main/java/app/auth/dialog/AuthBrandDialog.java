/*
 * A bottom dialog that shows a grid of brands and hands the tapped brand to callback. The caller
 * sets brands and callback before the dialog is shown. initDialog copies the brands reference into
 * the list page's adapter. BrandItemTouchListener reads callback when a row is tapped.
 */
package app.auth.dialog;

import android.view.Gravity;

import com.lorneno.merchant.R;
import com.lorneno.merchant.api.Brand;

import app.ui.base.BaseDialogFragment;

import java.util.List;

public class AuthBrandDialog extends BaseDialogFragment<AuthBrandListDialog> {

    public List<Brand> brands;

    @Override
    public Class<AuthBrandListDialog> getPresenterClass() {
        return AuthBrandListDialog.class;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        setLayout(1f, 0.6f, Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        viewDelegate.setClickListeners(v -> dismiss(), R.id.ivBack);
        viewDelegate.setClickListeners(v -> dismiss(), R.id.ivClose);

        // The adapter gets the same list object, not a copy, and no notify call is made here.
        viewDelegate.brandAdapter.items = brands;

        viewDelegate.brandRecyclerView.addOnItemTouchListener(new BrandItemTouchListener(this));
    }

    public BrandSelectCallback callback;

    public interface BrandSelectCallback {

        void onBrandSelected(Brand brand);
    }
}
