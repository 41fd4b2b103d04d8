/*
 * Binds a layout whose root is itself a SmartRefreshLayout holding a ConstraintLayout child with
 * the id root. bind checks that child before casting the root, and passes the cast root twice, as
 * both the first argument and refreshLayout, which the constructor stores.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RefreshLayoutBinding
{
    public final SmartRefreshLayout refreshLayout;
    
    public RefreshLayoutBinding(final SmartRefreshLayout smartRefreshLayout, final ConstraintLayout constraintLayout, final SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    public static RefreshLayoutBinding bind(final View view) {
        final ConstraintLayout constraintLayout = view.findViewById(R.id.root);
        if (constraintLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.root)));
        }
        final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)view;
        return new RefreshLayoutBinding(smartRefreshLayout, constraintLayout, smartRefreshLayout);
    }
}
