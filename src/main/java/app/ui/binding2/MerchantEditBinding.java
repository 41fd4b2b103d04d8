/*
 * Wraps an inflated merchant edit layout and gives typed, non-null access to its form rows,
 * license and brand sections and upload progress views. The static bind method looks up every
 * required view under a given root by id in a fixed sequence and builds the object only when all
 * of them are found. The first lookup that returns null stops the sequence, and its id becomes the
 * text of the exception. Every view bind asks for must be present or binding fails, including the
 * save button, the two license radio buttons and the delete and re-upload texts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

/**
 * Instances are immutable once built: each field is assigned once in the constructor and holds the
 * view passed in, which is never null when the object comes from bind.
 */
public final class MerchantEditBinding {
  /**
   * The four CommonEditLayout fields (address, label, name, phone) come from the views bind finds
   * under ids beginning with cel, and the CommonLableLayout fields come from ids beginning with
   * cll.
   */
  @NonNull
  public final CommonEditLayout addressLayout;

  @NonNull
  public final CommonLableLayout approvalNoLayout;

  @NonNull
  public final CommonLableLayout bankOfDepositLayout;

  @NonNull
  public final EditText businessRangeInput;

  @NonNull
  public final CommonLableLayout businessTermLayout;

  @NonNull
  public final LinearLayout businessLicenseLayout;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView brandDescView;

  @NonNull
  public final LinearLayout brandEmpowerLayout;

  @NonNull
  public final CommonLableLayout foundDateLayout;

  @NonNull
  public final CommonEditLayout labelLayout;

  @NonNull
  public final RadioGroup licenseGroup;

  @NonNull
  public final LinearLayout licenseAddLayout;

  @NonNull
  public final TextView licenseAddView;

  @NonNull
  public final FrameLayout uploadImageLayout;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final CommonLableLayout merchantAccountLayout;

  @NonNull
  public final CommonLableLayout merchantAddressLayout;

  @NonNull
  public final CommonLableLayout merchantCodeLayout;

  @NonNull
  public final CommonLableLayout merchantLegalLayout;

  @NonNull
  public final CommonLableLayout merchantLegalOpenLayout;

  @NonNull
  public final CommonEditLayout nameLayout;

  @NonNull
  public final CommonLableLayout merchantNameLayout;

  @NonNull
  public final CommonLableLayout merchantNameOpenLayout;

  @NonNull
  public final CommonLableLayout merchantTypeLayout;

  @NonNull
  public final CommonLableLayout numberLayout;

  @NonNull
  public final CommonEditLayout phoneLayout;

  @NonNull
  public final CommonLableLayout regionLayout;

  @NonNull
  public final CommonLableLayout registerPriceLayout;

  @NonNull
  public final LinearLayout imageButtonLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final LinearLayout openingLicenseLayout;

  /**
   * Receives the views in the same order bind looks them up, with the root first. Each field takes
   * the parameter whose name shares its suffix, so celName becomes nameLayout and cllMerchantName
   * becomes merchantNameLayout.
   */
  public MerchantEditBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull CommonEditLayout celAddress, @NonNull CommonEditLayout celLabel,
      @NonNull CommonEditLayout celName, @NonNull CommonEditLayout celPhone,
      @NonNull CommonLableLayout cllApprovalNo, @NonNull CommonLableLayout cllBankOfDeposit,
      @NonNull CommonLableLayout cllBusinessTerm, @NonNull CommonLableLayout cllFoundDate,
      @NonNull CommonLableLayout cllMerchantAccount, @NonNull CommonLableLayout cllMerchantAddress,
      @NonNull CommonLableLayout cllMerchantCode, @NonNull CommonLableLayout cllMerchantLegal,
      @NonNull CommonLableLayout cllMerchantLegalOpen, @NonNull CommonLableLayout cllMerchantName,
      @NonNull CommonLableLayout cllMerchantNameOpen, @NonNull CommonLableLayout cllMerchantType,
      @NonNull CommonLableLayout cllNumber, @NonNull CommonLableLayout cllRegion,
      @NonNull CommonLableLayout cllRegisterPrice, @NonNull EditText etBusinessRange,
      @NonNull FrameLayout flUploadImage, @NonNull ImageView ivLicense,
      @NonNull LinearLayout llBrandEmpower, @NonNull LinearLayout llBusinessLicense,
      @NonNull LinearLayout llImageButton, @NonNull LinearLayout llLicenseAdd,
      @NonNull LinearLayout llOpeningLicense, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbUpload, @NonNull RadioButton rbBusinessLicense,
      @NonNull RadioButton rbOpeningLicense, @NonNull RadioGroup rgLicense,
      @NonNull RecyclerView rvBrand, @NonNull TextView tvBrandDesc, @NonNull TextView tvDelete,
      @NonNull TextView tvLicenseAdd, @NonNull TextView tvProgress, @NonNull TextView tvReUpload) {
    // The cel parameters are CommonEditLayout rows and the cll parameters are CommonLableLayout
    // rows, so similarly named pairs such as nameLayout and merchantNameLayout hold different
    // views of different types.
    this.addressLayout = celAddress;
    this.labelLayout = celLabel;
    this.nameLayout = celName;
    this.phoneLayout = celPhone;
    this.approvalNoLayout = cllApprovalNo;
    this.bankOfDepositLayout = cllBankOfDeposit;
    this.businessTermLayout = cllBusinessTerm;
    this.foundDateLayout = cllFoundDate;
    this.merchantAccountLayout = cllMerchantAccount;
    this.merchantAddressLayout = cllMerchantAddress;
    this.merchantCodeLayout = cllMerchantCode;
    this.merchantLegalLayout = cllMerchantLegal;
    this.merchantLegalOpenLayout = cllMerchantLegalOpen;
    this.merchantNameLayout = cllMerchantName;
    this.merchantNameOpenLayout = cllMerchantNameOpen;
    this.merchantTypeLayout = cllMerchantType;
    this.numberLayout = cllNumber;
    this.regionLayout = cllRegion;
    this.registerPriceLayout = cllRegisterPrice;
    this.businessRangeInput = etBusinessRange;
    this.uploadImageLayout = flUploadImage;
    this.licenseImage = ivLicense;
    this.brandEmpowerLayout = llBrandEmpower;
    this.businessLicenseLayout = llBusinessLicense;
    this.imageButtonLayout = llImageButton;
    this.licenseAddLayout = llLicenseAdd;
    this.openingLicenseLayout = llOpeningLicense;
    this.progressLayout = llProgress;
    this.uploadProgressBar = pbUpload;
    this.licenseGroup = rgLicense;
    this.brandList = rvBrand;
    this.brandDescView = tvBrandDesc;
    this.licenseAddView = tvLicenseAdd;
    this.progressView = tvProgress;
  }

  /**
   * Must be given the root of the inflated layout, and that root must be a NestedScrollView; a
   * root of any other type passes every lookup and then fails with ClassCastException at the final
   * cast. Each lookup uses View.findViewById, which checks the root itself and then its
   * descendants, and assigns the result to a typed local. A view of the wrong class under a right
   * id therefore also throws ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static MerchantEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup. The block assigns it before the first break can run, which satisfies Java's
    // definite-assignment rule for its use after the block.
    int id;
    // A labeled block, not a loop: break missingId skips the remaining lookups and the return and
    // falls through to the error path below, while completing every lookup reaches the return
    // instead. The lookups run in alphabetical order of id name, so when several views are absent
    // only the first in that order is reported.
    missingId: {
      // Each step sets id before calling findViewById, so the exception path always knows which
      // lookup produced null.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.celAddress;
      CommonEditLayout celAddress = rootView.findViewById(id);
      if (celAddress == null) {
        break missingId;
      }

      id = R.id.celLabel;
      CommonEditLayout celLabel = rootView.findViewById(id);
      if (celLabel == null) {
        break missingId;
      }

      id = R.id.celName;
      CommonEditLayout celName = rootView.findViewById(id);
      if (celName == null) {
        break missingId;
      }

      id = R.id.celPhone;
      CommonEditLayout celPhone = rootView.findViewById(id);
      if (celPhone == null) {
        break missingId;
      }

      id = R.id.cllApprovalNo;
      CommonLableLayout cllApprovalNo = rootView.findViewById(id);
      if (cllApprovalNo == null) {
        break missingId;
      }

      id = R.id.cllBankOfDeposit;
      CommonLableLayout cllBankOfDeposit = rootView.findViewById(id);
      if (cllBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.cllBusinessTerm;
      CommonLableLayout cllBusinessTerm = rootView.findViewById(id);
      if (cllBusinessTerm == null) {
        break missingId;
      }

      id = R.id.cllFoundDate;
      CommonLableLayout cllFoundDate = rootView.findViewById(id);
      if (cllFoundDate == null) {
        break missingId;
      }

      id = R.id.cllMerchantAccount;
      CommonLableLayout cllMerchantAccount = rootView.findViewById(id);
      if (cllMerchantAccount == null) {
        break missingId;
      }

      id = R.id.cllMerchantAddress;
      CommonLableLayout cllMerchantAddress = rootView.findViewById(id);
      if (cllMerchantAddress == null) {
        break missingId;
      }

      id = R.id.cllMerchantCode;
      CommonLableLayout cllMerchantCode = rootView.findViewById(id);
      if (cllMerchantCode == null) {
        break missingId;
      }

      id = R.id.cllMerchantLegal;
      CommonLableLayout cllMerchantLegal = rootView.findViewById(id);
      if (cllMerchantLegal == null) {
        break missingId;
      }

      id = R.id.cllMerchantLegalOpen;
      CommonLableLayout cllMerchantLegalOpen = rootView.findViewById(id);
      if (cllMerchantLegalOpen == null) {
        break missingId;
      }

      id = R.id.cllMerchantName;
      CommonLableLayout cllMerchantName = rootView.findViewById(id);
      if (cllMerchantName == null) {
        break missingId;
      }

      id = R.id.cllMerchantNameOpen;
      CommonLableLayout cllMerchantNameOpen = rootView.findViewById(id);
      if (cllMerchantNameOpen == null) {
        break missingId;
      }

      id = R.id.cllMerchantType;
      CommonLableLayout cllMerchantType = rootView.findViewById(id);
      if (cllMerchantType == null) {
        break missingId;
      }

      id = R.id.cllNumber;
      CommonLableLayout cllNumber = rootView.findViewById(id);
      if (cllNumber == null) {
        break missingId;
      }

      id = R.id.cllRegion;
      CommonLableLayout cllRegion = rootView.findViewById(id);
      if (cllRegion == null) {
        break missingId;
      }

      id = R.id.cllRegisterPrice;
      CommonLableLayout cllRegisterPrice = rootView.findViewById(id);
      if (cllRegisterPrice == null) {
        break missingId;
      }

      id = R.id.etBusinessRange;
      EditText etBusinessRange = rootView.findViewById(id);
      if (etBusinessRange == null) {
        break missingId;
      }

      id = R.id.flUploadImage;
      FrameLayout flUploadImage = rootView.findViewById(id);
      if (flUploadImage == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.llBrandEmpower;
      LinearLayout llBrandEmpower = rootView.findViewById(id);
      if (llBrandEmpower == null) {
        break missingId;
      }

      id = R.id.llBusinessLicense;
      LinearLayout llBusinessLicense = rootView.findViewById(id);
      if (llBusinessLicense == null) {
        break missingId;
      }

      id = R.id.llImageButton;
      LinearLayout llImageButton = rootView.findViewById(id);
      if (llImageButton == null) {
        break missingId;
      }

      id = R.id.llLicenseAdd;
      LinearLayout llLicenseAdd = rootView.findViewById(id);
      if (llLicenseAdd == null) {
        break missingId;
      }

      id = R.id.llOpeningLicense;
      LinearLayout llOpeningLicense = rootView.findViewById(id);
      if (llOpeningLicense == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.rbBusinessLicense;
      RadioButton rbBusinessLicense = rootView.findViewById(id);
      if (rbBusinessLicense == null) {
        break missingId;
      }

      id = R.id.rbOpeningLicense;
      RadioButton rbOpeningLicense = rootView.findViewById(id);
      if (rbOpeningLicense == null) {
        break missingId;
      }

      id = R.id.rgLicense;
      RadioGroup rgLicense = rootView.findViewById(id);
      if (rgLicense == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      RecyclerView rvBrand = rootView.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandDesc;
      TextView tvBrandDesc = rootView.findViewById(id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      // tvDelete and tvReUpload, like every view here, must exist for bind to succeed, so removing
      // either one from the layout makes binding fail.
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLicenseAdd;
      TextView tvLicenseAdd = rootView.findViewById(id);
      if (tvLicenseAdd == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      TextView tvReUpload = rootView.findViewById(id);
      if (tvReUpload == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned non-null. The root is cast to
      // NestedScrollView only here, after the lookups, so a wrongly typed root is detected last.
      return new MerchantEditBinding((NestedScrollView) rootView, btnSave, celAddress, celLabel,
          celName, celPhone, cllApprovalNo, cllBankOfDeposit, cllBusinessTerm, cllFoundDate,
          cllMerchantAccount, cllMerchantAddress, cllMerchantCode, cllMerchantLegal,
          cllMerchantLegalOpen, cllMerchantName, cllMerchantNameOpen, cllMerchantType, cllNumber,
          cllRegion, cllRegisterPrice, etBusinessRange, flUploadImage, ivLicense, llBrandEmpower,
          llBusinessLicense, llImageButton, llLicenseAdd, llOpeningLicense, llProgress, pbUpload,
          rbBusinessLicense, rbOpeningLicense, rgLicense, rvBrand, tvBrandDesc, tvDelete,
          tvLicenseAdd, tvProgress, tvReUpload);
    }
    // id holds the lookup that failed, and getResourceName turns it into a name of the form
    // package:type/entry. For example, if btnSave through celLabel are found and celName is not,
    // id is R.id.celName and the message ends with id/celName.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. The layout and this
    // class must change together, because any id removed from the layout makes every call to bind
    // fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
