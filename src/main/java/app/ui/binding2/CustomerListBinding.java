/*
 * Binds a customer list screen layout to typed fields. bind fetches ten views by id, one at a time
 * and in a fixed order, and calls the constructor only when every one is non-null, passing the
 * root cast to LinearLayout. A missing view stops the chain, and the id recorded just before that
 * lookup becomes a resource name in the thrown NullPointerException. The constructor stores the
 * two buttons, the checkbox, the llChecked container, the list, the refresh layout, the spacer and
 * two labels in public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class CustomerListBinding
{
    public final Button btnAddCustomer;
    public final Button btnTransferCustomer;
    public final CheckBox cbAll;
    public final LinearLayout llChecked;
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Space is the androidx legacy widget imported above, not android.widget.Space. The view under
     * this id must therefore be that class or a subclass, or the assignment from findViewById
     * throws ClassCastException.
     */
    public final Space space;
    public final TextView tvChecked;
    public final TextView tvTotalNumber;
    
    /**
     * Parameters are positional, and bind passes them in the same order as its lookups. A new view
     * needs a matching slot here and in the constructor call on the success path.
     */
    public CustomerListBinding(final LinearLayout linearLayout, final AppBarLayout appBarLayout, final Button btnAddCustomer, final Button btnTransferCustomer, final CheckBox cbAll, final LinearLayout llChecked, final RecyclerView rv, final SmartRefreshLayout smartRefreshLayout, final Space space, final TextView tvChecked, final TextView tvTotalNumber) {
        this.btnAddCustomer = btnAddCustomer;
        this.btnTransferCustomer = btnTransferCustomer;
        this.cbAll = cbAll;
        this.llChecked = llChecked;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.space = space;
        this.tvChecked = tvChecked;
        this.tvTotalNumber = tvTotalNumber;
    }
    
    /**
     * Each null check guards the next lookup, so views are searched in order from app_bar to
     * tvTotalNumber and the search stops at the first absent one. For example, if llChecked is
     * missing, rv and every later view are never looked up.
     */
    public static CustomerListBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.app_bar;
        final AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.btnAddCustomer;
            final Button button = view.findViewById(R.id.btnAddCustomer);
            if (button != null) {
                id = R.id.btnTransferCustomer;
                final Button button2 = view.findViewById(R.id.btnTransferCustomer);
                if (button2 != null) {
                    id = R.id.cbAll;
                    final CheckBox checkBox = view.findViewById(R.id.cbAll);
                    if (checkBox != null) {
                        id = R.id.llChecked;
                        final LinearLayout linearLayout = view.findViewById(R.id.llChecked);
                        if (linearLayout != null) {
                            id = R.id.rv;
                            final RecyclerView recyclerView = view.findViewById(R.id.rv);
                            if (recyclerView != null) {
                                id = R.id.smartRefreshLayout;
                                final SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
                                if (smartRefreshLayout != null) {
                                    id = R.id.space;
                                    final Space space = view.findViewById(R.id.space);
                                    if (space != null) {
                                        id = R.id.tvChecked;
                                        final TextView textView = view.findViewById(R.id.tvChecked);
                                        if (textView != null) {
                                            id = R.id.tvTotalNumber;
                                            final TextView textView2 = view.findViewById(R.id.tvTotalNumber);
                                            if (textView2 != null) {
                                                // The cast assumes the bound root itself is a
                                                // LinearLayout. A different root type throws
                                                // ClassCastException even though every child was
                                                // found.
                                                return new CustomerListBinding((LinearLayout)view, appBarLayout, button, button2, checkBox, linearLayout, recyclerView, smartRefreshLayout, space, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the view whose lookup failed, for example cbAll if that checkbox was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
