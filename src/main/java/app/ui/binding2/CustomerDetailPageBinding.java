/*
 * Wraps an inflated page whose root is a LinearLayout and resolves 26 child views once, so callers
 * reach them as final fields instead of repeated findViewById calls. bind hands the root to the
 * private constructor, which assigns each field in declaration order through find. The first id
 * that cannot be found stops construction with a NullPointerException naming that id's resource,
 * so a returned object never holds a null view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.lorneno.merchant.R;

/**
 * Hand-written binding with the view names its page and activity use; each field is looked up by
 * the id of the same name.
 */
public final class CustomerDetailPageBinding {
  public final LinearLayout rootView;
  public final NestedScrollView scrollView;
  public final View toolbar;
  public final TextView saleNameText;
  public final Button connectButton;
  public final Button transferButton;
  public final LinearLayout brandEmpowerLayout;
  public final LinearLayout customerDetailLayout;
  public final LinearLayout merchantDetailLayout;
  public final RecyclerView rvBrand;
  public final TextView baseInfoText;
  public final TextView merchantName;
  public final TextView contactNumber;
  public final TextView contactPerson;
  public final TextView customerType;
  public final TextView customerOrigin;
  public final TextView customerArea;
  public final TextView customerRemark;
  public final TextView incorporationDate;
  public final TextView businessName;
  public final TextView creditCode;
  public final TextView tags;
  public final TextView recentConsumptionAmount;
  public final TextView consumptionAmount;
  public final TextView averageConsumptionAmount;
  public final TextView quotationNumber;
  public final TextView consumptionNumber;

  private CustomerDetailPageBinding(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    this.rootView = (LinearLayout) rootView;
    this.scrollView = (NestedScrollView) find(rootView, R.id.scrollView);
    this.toolbar = (View) find(rootView, R.id.toolbar);
    // saleNameText is looked up by the tvTitle id; the field name and the id differ here, so
    // renaming one does not change the other.
    this.saleNameText = (TextView) find(rootView, R.id.tvTitle);
    this.connectButton = (Button) find(rootView, R.id.btnConnect);
    this.transferButton = (Button) find(rootView, R.id.btnTransfer);
    this.brandEmpowerLayout = (LinearLayout) find(rootView, R.id.llBrandEmpower);
    this.customerDetailLayout = (LinearLayout) find(rootView, R.id.llCustomerDetail);
    this.merchantDetailLayout = (LinearLayout) find(rootView, R.id.llMerchantDetail);
    this.rvBrand = (RecyclerView) find(rootView, R.id.rvBrand);
    this.baseInfoText = (TextView) find(rootView, R.id.tvBaseInfo);
    this.merchantName = (TextView) find(rootView, R.id.tvMerchantName);
    this.contactNumber = (TextView) find(rootView, R.id.tvContactNumber);
    this.contactPerson = (TextView) find(rootView, R.id.tvContactPerson);
    this.customerType = (TextView) find(rootView, R.id.tvCustomerType);
    this.customerOrigin = (TextView) find(rootView, R.id.tvCustomerOrigin);
    this.customerArea = (TextView) find(rootView, R.id.tvCustomerArea);
    this.customerRemark = (TextView) find(rootView, R.id.tvCustomerRemark);
    this.incorporationDate = (TextView) find(rootView, R.id.tvIncorporationDate);
    this.businessName = (TextView) find(rootView, R.id.tvBusinessName);
    this.creditCode = (TextView) find(rootView, R.id.tvCreditCode);
    this.tags = (TextView) find(rootView, R.id.tvTags);
    this.recentConsumptionAmount = (TextView) find(rootView, R.id.tvRecentConsumptionAmount);
    this.consumptionAmount = (TextView) find(rootView, R.id.tvConsumptionAmount);
    this.averageConsumptionAmount = (TextView) find(rootView, R.id.tvAverageConsumptionAmount);
    this.quotationNumber = (TextView) find(rootView, R.id.tvQuotationNumber);
    this.consumptionNumber = (TextView) find(rootView, R.id.tvConsumptionNumber);
  }

  /**
   * Resolves one id under rootView. On a miss it turns the numeric id into its resource name, for
   * example an entry ending in id/tvTags, so the message says which view is absent.
   * getResourceName itself throws Resources.NotFoundException if the id has no name.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * This is the only way to build this type, since the constructor is private. The field casts
   * inside it throw ClassCastException if a view with a matching id has another class.
   */
  public static CustomerDetailPageBinding bind(View rootView) {
    return new CustomerDetailPageBinding(rootView);
  }
}
