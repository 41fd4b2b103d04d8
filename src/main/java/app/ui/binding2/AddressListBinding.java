/*
 * Resolves the address list's RecyclerView, its SmartRefreshLayout and the vAdd layout under a
 * LinearLayout root. It returns a binding that exposes the root, the list and the refresh layout.
 * The first missing view in that order stops the search and is named in the thrown exception.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class AddressListBinding {
    public final LinearLayout rootLayout;

    public final RecyclerView addressListView;

    public final SmartRefreshLayout refreshLayout;

    public AddressListBinding(LinearLayout rootLayout,
            RecyclerView addressListView, SmartRefreshLayout refreshLayout,
            LinearLayout addLayout) {
        this.rootLayout = rootLayout;
        this.addressListView = addressListView;
        this.refreshLayout = refreshLayout;
    }

    public static AddressListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvAddressList;
            RecyclerView addressListView = rootView.findViewById(id);
            if (addressListView != null) {
                id = R.id.smartRefreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    id = R.id.vAdd;
                    LinearLayout addLayout = rootView.findViewById(id);
                    if (addLayout != null) {
                        // The cast needs the root itself to be a LinearLayout. Any other root type
                        // throws ClassCastException here, after all three children were found.
                        return new AddressListBinding((LinearLayout)rootView, addressListView, refreshLayout, addLayout);
                    }
                }
            }
            break missingId;
        }
        // Example: if only vAdd is absent, id still holds R.id.vAdd, and the message ends with its
        // full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
