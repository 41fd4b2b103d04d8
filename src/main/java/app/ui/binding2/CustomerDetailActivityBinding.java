/*
 * Binds the customer detail screen. bind walks a fixed list of child ids, assigns each found view
 * to a local variable, and exits the labeled block on the first null. It then turns the id held at
 * that point into a readable resource name and throws. Only when every lookup succeeds does it
 * cast the root to FrameLayout and pass all views to the constructor. The constructor copies them
 * into public final fields. The fields are named for what they show rather than for their ids, so
 * a field and its id can differ in spelling.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds no state beyond the view references set once in the constructor, so one instance stays
 * tied to the view tree it was bound from.
 */
public final class CustomerDetailActivityBinding {
  /**
   * Holds the view found under R.id.btnConnect; non-null because bind throws before constructing
   * if it is missing.
   */
  @NonNull
  public final Button connectButton;
  @NonNull
  public final Button transferButton;
  @NonNull
  public final LinearLayout brandEmpowerLayout;
  /**
   * customerDetailLayout and merchantDetailLayout come from R.id.llCustomerDetail and
   * R.id.llMerchantDetail, and both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout customerDetailLayout;
  @NonNull
  public final LinearLayout merchantDetailLayout;
  /**
   * Holds the list view found under R.id.rvBrand.
   */
  @NonNull
  public final RecyclerView brandRecyclerView;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * The TextView fields from here down each map to the R.id entry named tv plus the same stem,
   * e.g. averageAmountText to R.id.tvAverageAmount.
   */
  @NonNull
  public final TextView averageAmountText;
  @NonNull
  public final TextView brandDescText;
  @NonNull
  public final TextView businessNameText;
  @NonNull
  public final TextView buyNumberText;
  @NonNull
  public final TextView customerBirthdayText;
  @NonNull
  public final TextView customerNameText;
  @NonNull
  public final TextView customerTypeText;
  @NonNull
  public final TextView incorporationDateText;
  @NonNull
  public final TextView originText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView quotationNumberText;
  @NonNull
  public final TextView recentAmountText;
  @NonNull
  public final TextView saleNameText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView tagsText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView totalAmountText;
  /**
   * Holds the view found under R.id.tvUnifiedCreditSocialCode, the last TextView looked up before
   * vBack and v_left.
   */
  @NonNull
  public final TextView unifiedCreditSocialCodeText;

  /**
   * Parameters follow the same order as the lookups in bind. Many share the type TextView, so
   * swapping two arguments still compiles but puts views in the wrong fields.
   */
  public CustomerDetailActivityBinding(@NonNull FrameLayout root, @NonNull Button btnConnect,
      @NonNull Button btnTransfer, @NonNull ConstraintLayout clBuyNum,
      @NonNull ConstraintLayout clQuotationNum, @NonNull LinearLayout llBrandEmpower,
      @NonNull LinearLayout llCustomerDetail, @NonNull FrameLayout llDetail,
      @NonNull LinearLayout llMerchantDetail, @NonNull RoundImageView rivHeader,
      @NonNull RecyclerView rvBrand, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAverageAmount, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvBrandDesc, @NonNull TextView tvBusinessName,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvCustomerBirthday,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerType,
      @NonNull TextView tvIncorporationDate, @NonNull TextView tvInventoryInTransitTitle,
      @NonNull TextView tvInventoryOccupyTitle, @NonNull TextView tvOrigin,
      @NonNull TextView tvPhone, @NonNull TextView tvQuotationNumber,
      @NonNull TextView tvRecentAmount, @NonNull TextView tvSaleName, @NonNull TextView tvTag,
      @NonNull TextView tvTags, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvUnifiedCreditSocialCode, @NonNull View vBack,
      @NonNull LinearLayout vLeft) {
    // Each assignment reads the parameter of the matching id, e.g. btnConnect goes to
    // connectButton.
    this.connectButton = btnConnect;
    this.transferButton = btnTransfer;
    this.brandEmpowerLayout = llBrandEmpower;
    this.customerDetailLayout = llCustomerDetail;
    this.merchantDetailLayout = llMerchantDetail;
    this.brandRecyclerView = rvBrand;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.averageAmountText = tvAverageAmount;
    this.brandDescText = tvBrandDesc;
    this.businessNameText = tvBusinessName;
    this.buyNumberText = tvBuyNumber;
    this.customerBirthdayText = tvCustomerBirthday;
    this.customerNameText = tvCustomerName;
    this.customerTypeText = tvCustomerType;
    this.incorporationDateText = tvIncorporationDate;
    this.originText = tvOrigin;
    this.phoneText = tvPhone;
    this.quotationNumberText = tvQuotationNumber;
    this.recentAmountText = tvRecentAmount;
    this.saleNameText = tvSaleName;
    this.tagText = tvTag;
    this.tagsText = tvTags;
    this.titleText = tvTitle;
    this.totalAmountText = tvTotalAmount;
    this.unifiedCreditSocialCodeText = tvUnifiedCreditSocialCode;
  }

  /**
   * Fails fast with NullPointerException on the first missing child; nothing is built in that
   * case.
   */
  @NonNull
  public static CustomerDetailActivityBinding bind(@NonNull View view) {
    // Overwritten before every lookup so that, when a break happens, it still names the lookup
    // that returned null.
    int id;
    missingId: {
      // findViewById searches view and its descendants. A match of the wrong type throws
      // ClassCastException on assignment instead of taking the missing-id path.
      id = R.id.btnConnect;
      Button btnConnect = view.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = view.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.clBuyNum;
      ConstraintLayout clBuyNum = view.findViewById(id);
      if (clBuyNum == null) {
        break missingId;
      }

      id = R.id.clQuotationNum;
      ConstraintLayout clQuotationNum = view.findViewById(id);
      if (clQuotationNum == null) {
        break missingId;
      }

      id = R.id.llBrandEmpower;
      LinearLayout llBrandEmpower = view.findViewById(id);
      if (llBrandEmpower == null) {
        break missingId;
      }

      id = R.id.llCustomerDetail;
      LinearLayout llCustomerDetail = view.findViewById(id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      // R.id.llDetail must resolve to a FrameLayout here, despite the ll prefix on its name.
      id = R.id.llDetail;
      FrameLayout llDetail = view.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llMerchantDetail;
      LinearLayout llMerchantDetail = view.findViewById(id);
      if (llMerchantDetail == null) {
        break missingId;
      }

      // Lookups continue in this order; the first null one ends the block, so later ids are never
      // checked.
      id = R.id.rivHeader;
      RoundImageView rivHeader = view.findViewById(id);
      if (rivHeader == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      RecyclerView rvBrand = view.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = view.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAverageAmount;
      TextView tvAverageAmount = view.findViewById(id);
      if (tvAverageAmount == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      TextView tvBaseInfo = view.findViewById(id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvBrandDesc;
      TextView tvBrandDesc = view.findViewById(id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = view.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvBuyNumber;
      TextView tvBuyNumber = view.findViewById(id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tvCustomerBirthday;
      TextView tvCustomerBirthday = view.findViewById(id);
      if (tvCustomerBirthday == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = view.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerType;
      TextView tvCustomerType = view.findViewById(id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tvIncorporationDate;
      TextView tvIncorporationDate = view.findViewById(id);
      if (tvIncorporationDate == null) {
        break missingId;
      }

      // This id is spelled with underscores, so a failure message shows
      // tv_inventory_in_transit_title, not the local variable name.
      id = R.id.tv_inventory_in_transit_title;
      TextView tvInventoryInTransitTitle = view.findViewById(id);
      if (tvInventoryInTransitTitle == null) {
        break missingId;
      }

      id = R.id.tv_inventory_occupy_title;
      TextView tvInventoryOccupyTitle = view.findViewById(id);
      if (tvInventoryOccupyTitle == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = view.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = view.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQuotationNumber;
      TextView tvQuotationNumber = view.findViewById(id);
      if (tvQuotationNumber == null) {
        break missingId;
      }

      id = R.id.tvRecentAmount;
      TextView tvRecentAmount = view.findViewById(id);
      if (tvRecentAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleName;
      TextView tvSaleName = view.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = view.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = view.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = view.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvUnifiedCreditSocialCode;
      TextView tvUnifiedCreditSocialCode = view.findViewById(id);
      if (tvUnifiedCreditSocialCode == null) {
        break missingId;
      }

      // Declared as plain View, so any view type found under R.id.vBack is accepted.
      id = R.id.vBack;
      View vBack = view.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // Another id with underscores; the message for a missing one reads v_left.
      id = R.id.v_left;
      LinearLayout vLeft = view.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The FrameLayout cast is checked last and
      // throws ClassCastException for a root of another type.
      return new CustomerDetailActivityBinding((FrameLayout) view, btnConnect, btnTransfer, clBuyNum, clQuotationNum, llBrandEmpower, llCustomerDetail, llDetail, llMerchantDetail, rivHeader, rvBrand, scrollView, toolbar, tvAverageAmount, tvBaseInfo, tvBrandDesc, tvBusinessName, tvBuyNumber, tvCustomerBirthday, tvCustomerName, tvCustomerType, tvIncorporationDate, tvInventoryInTransitTitle, tvInventoryOccupyTitle, tvOrigin, tvPhone, tvQuotationNumber, tvRecentAmount, tvSaleName, tvTag, tvTags, tvTitle, tvTotalAmount, tvUnifiedCreditSocialCode, vBack, vLeft);
    }
    // Example: if R.id.tvTitle is missing, every earlier lookup succeeded and id equals
    // R.id.tvTitle. The exception then reads "Missing required view with ID: " followed by a name
    // of the form package:id/tvTitle.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
