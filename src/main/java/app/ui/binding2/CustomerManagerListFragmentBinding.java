/*
 * Binds the list screen's LinearLayout root by checking ten child views, from the app bar to the
 * total-count text, in one fixed order. A labeled block wraps the nested null checks so that any
 * miss drops to one shared error path. The success path returns the finished object from the
 * innermost check. The app bar is verified but not kept, leaving nine exposed views.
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

/**
 * Holds the views of a layout whose root is a LinearLayout; every field is non-null once built by
 * bind, because bind throws before constructing if any lookup fails.
 */
public final class CustomerManagerListFragmentBinding {
  /**
   * Looked up by btnAddCustomer. Most field names here differ from their ids, so match the layout
   * by the id, not the field name.
   */
  public final Button addCustomerButton;

  public final Button transferCustomerButton;

  /**
   * Looked up by the cbAll id.
   */
  public final CheckBox selectAllCheckBox;

  public final LinearLayout checkedLayout;

  public final RecyclerView recyclerView;

  /**
   * Looked up by the smartRefreshLayout id, after rv.
   */
  public final SmartRefreshLayout refreshLayout;

  public final Space space;

  public final TextView checkedTextView;

  public final TextView totalNumberTextView;

  /**
   * The root view and the app bar are taken only so bind can prove they exist; neither is stored,
   * so callers cannot reach them through this object.
   */
  public CustomerManagerListFragmentBinding(LinearLayout rootView, AppBarLayout appBarLayout,
      Button addCustomerButton, Button transferCustomerButton, CheckBox selectAllCheckBox,
      LinearLayout checkedLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      Space space, TextView checkedTextView, TextView totalNumberTextView) {
    // The constructor does no lookups or checks of its own, so a direct caller must pass non-null
    // views to keep these fields non-null.
    this.addCustomerButton = addCustomerButton;
    this.transferCustomerButton = transferCustomerButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.checkedLayout = checkedLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.space = space;
    this.checkedTextView = checkedTextView;
    this.totalNumberTextView = totalNumberTextView;
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one missing. The root must
   * be a LinearLayout or the cast at the end throws ClassCastException.
   */
  public static CustomerManagerListFragmentBinding bind(View rootView) {
    // Left unassigned here. The compiler accepts its later use because the block's first statement
    // assigns it, and every path out of the block passes that assignment.
    int id;
    // Before each lookup, id is set to the view being searched for, so after the block it names
    // exactly the view that failed.
    missingId: {
      // The app bar is checked first, so if it and later views are all missing, the error names
      // app_bar.
      id = R.id.app_bar;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar);
      if (appBarLayout != null) {
        id = R.id.btnAddCustomer;
        Button addCustomerButton = rootView.findViewById(R.id.btnAddCustomer);
        if (addCustomerButton != null) {
          id = R.id.btnTransferCustomer;
          Button transferCustomerButton = rootView.findViewById(R.id.btnTransferCustomer);
          if (transferCustomerButton != null) {
            id = R.id.cbAll;
            CheckBox selectAllCheckBox = rootView.findViewById(R.id.cbAll);
            if (selectAllCheckBox != null) {
              id = R.id.llChecked;
              LinearLayout checkedLayout = rootView.findViewById(R.id.llChecked);
              if (checkedLayout != null) {
                id = R.id.rv;
                RecyclerView recyclerView = rootView.findViewById(R.id.rv);
                if (recyclerView != null) {
                  id = R.id.smartRefreshLayout;
                  SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
                  if (refreshLayout != null) {
                    id = R.id.space;
                    Space space = rootView.findViewById(R.id.space);
                    if (space != null) {
                      id = R.id.tvChecked;
                      TextView checkedTextView = rootView.findViewById(R.id.tvChecked);
                      if (checkedTextView != null) {
                        id = R.id.tvTotalNumber;
                        TextView totalNumberTextView = rootView.findViewById(R.id.tvTotalNumber);
                        if (totalNumberTextView != null) {
                          // Argument order must follow the constructor's parameter list. The two
                          // Buttons and the two TextViews share types, so a swap would still
                          // compile.
                          return new CustomerManagerListFragmentBinding((LinearLayout) rootView, appBarLayout, addCustomerButton, transferCustomerButton, selectAllCheckBox, checkedLayout, recyclerView, refreshLayout, space, checkedTextView, totalNumberTextView);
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
      // Reached only when some lookup returned null; the success path returns from inside the
      // nested checks.
      break missingId;
    }
    // Turns the numeric id into its resource name so the error names the missing view;
    // getResourceName throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tvChecked is absent, the eight earlier checks pass and id is left at
    // R.id.tvChecked. The message then ends with its resource name, such as :id/tvChecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
