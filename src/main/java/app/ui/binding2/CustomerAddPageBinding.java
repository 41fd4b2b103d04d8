/*
 * Holds the views of a customer form whose root is a NestedScrollView and resolves them by id in
 * the constructor through find. find throws NullPointerException naming the first absent id. Most
 * ids are the same ones CustomerAdd2PageBinding reads, under other field names. This class adds
 * celIdNumber and celAddress and omits the nickname, remark, invoice and vehicle views. Many
 * fields repeat an id and so share one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorneno.merchant.R;

/**
 * Hand-written binding with the view names its page and activity use; each field is looked up by
 * the id of the same name.
 */
public final class CustomerAddPageBinding {
  public final NestedScrollView rootView;
  /**
   * btnSubmit is the view with R.id.btnSave.
   */
  public final Button btnSubmit;
  public final RadioGroup certificatesGroup;
  public final CommonEditLayout cllName;
  public final CommonEditLayout cllPhone;
  public final CommonEditLayout cllIdNumber;
  /**
   * The field cllAddress is the edit layout from R.id.celAddress. R.id.cllAddress instead fills
   * the label field cllIdCardAddress, so the field name and the id name do not match.
   */
  public final CommonEditLayout cllAddress;
  public final CommonLableLayout cllIdCardNumber;
  public final CommonLableLayout cllIdCardBirthDate;
  public final CommonLableLayout cllIdCardAddress;
  public final CommonLableLayout cllIdCardAuthority;
  public final CommonLableLayout cllIdCardEthnicity;
  public final CommonLableLayout cllDriverLicenseNumber;
  public final CommonLableLayout cllDriverBirthDate;
  public final CommonLableLayout cllDriverAddress;
  public final CommonLableLayout cllDriverAuthority;
  public final CommonLableLayout cllDriverNationality;
  public final CommonLableLayout cllDriverApprovedType;
  public final CommonLableLayout cllDriverFirstIssueDate;
  public final TextView customerFromTitleView;
  public final TextView orderTypeTitleView;
  public final TextView tvSexTitle;
  public final LinearLayout idCardLayout;
  public final LinearLayout driverLayout;
  public final FrameLayout idCardFaceFrame;
  /**
   * Each Container field is the same FrameLayout as the Frame field just before it, because both
   * are read from one id.
   */
  public final FrameLayout idCardFaceContainer;
  public final FrameLayout idCardBackFrame;
  public final FrameLayout idCardBackContainer;
  public final FrameLayout driverFrontFrame;
  public final FrameLayout driverFrontContainer;
  public final FrameLayout driverOtherFrame;
  public final FrameLayout driverOtherContainer;
  public final LinearLayout idCardFaceDelLayout;
  public final LinearLayout llIdCardFaceDel;
  /**
   * The delete layouts are held twice. Each ll...Del field shares its view with the matching
   * ...DelLayout field, although the back and driver pairs are split in declaration order.
   */
  public final LinearLayout llIdCardBackDel;
  public final LinearLayout llDriverFrontDel;
  public final LinearLayout llDriverOtherDel;
  public final LinearLayout idCardBackDelLayout;
  public final LinearLayout driverFrontDelLayout;
  public final LinearLayout driverOtherDelLayout;
  public final ImageView ivIdCardFace;
  public final ImageView ivIdCardBack;
  public final ImageView ivDriverFront;
  public final ImageView ivDriverOther;
  public final RadioGroup rgCustomerType;
  public final RadioGroup rgSex;
  public final RadioGroup rgCustomerOrigin;
  public final TextView tvIdCardStart;
  public final TextView tvIdCardValidStart;
  public final TextView tvIdCardEnd;
  public final TextView tvIdCardValidEnd;
  public final TextView tvDriverStart;
  public final TextView tvDriverValidStart;
  public final TextView tvDriverEnd;
  public final TextView tvDriverValidEnd;

  /**
   * Lookups run in assignment order, and a cast throws ClassCastException when a view under an id
   * has a different type. The first missing or mistyped view stops construction.
   */
  private CustomerAddPageBinding(View rootView) {
    // A root that is not a NestedScrollView fails here, before any child lookup.
    this.rootView = (NestedScrollView) rootView;
    this.btnSubmit = (Button) find(rootView, R.id.btnSave);
    this.certificatesGroup = (RadioGroup) find(rootView, R.id.rgCertificates);
    this.cllName = (CommonEditLayout) find(rootView, R.id.celName);
    this.cllPhone = (CommonEditLayout) find(rootView, R.id.celPhone);
    // celIdNumber and celAddress are read only in this class, so a layout lacking them cannot be
    // bound here even if it binds through CustomerAdd2PageBinding.
    this.cllIdNumber = (CommonEditLayout) find(rootView, R.id.celIdNumber);
    this.cllAddress = (CommonEditLayout) find(rootView, R.id.celAddress);
    this.cllIdCardNumber = (CommonLableLayout) find(rootView, R.id.cllIdCardNo);
    this.cllIdCardBirthDate = (CommonLableLayout) find(rootView, R.id.cllIdCardBirthDay);
    // cllIdCardAuthority and cllIdCardEthnicity below are read from cllSignIn and cllNation.
    this.cllIdCardAddress = (CommonLableLayout) find(rootView, R.id.cllAddress);
    this.cllIdCardAuthority = (CommonLableLayout) find(rootView, R.id.cllSignIn);
    this.cllIdCardEthnicity = (CommonLableLayout) find(rootView, R.id.cllNation);
    this.cllDriverLicenseNumber = (CommonLableLayout) find(rootView, R.id.cllDriverNo);
    this.cllDriverBirthDate = (CommonLableLayout) find(rootView, R.id.cllDriverBirthDay);
    this.cllDriverAddress = (CommonLableLayout) find(rootView, R.id.cllDriverAddress);
    this.cllDriverAuthority = (CommonLableLayout) find(rootView, R.id.cllIssuingUnit);
    this.cllDriverNationality = (CommonLableLayout) find(rootView, R.id.cllNationality);
    this.cllDriverApprovedType = (CommonLableLayout) find(rootView, R.id.cllVehicleType);
    this.cllDriverFirstIssueDate = (CommonLableLayout) find(rootView, R.id.cllDateOfDriver);
    this.customerFromTitleView = (TextView) find(rootView, R.id.tvCustomerFromTitle);
    this.orderTypeTitleView = (TextView) find(rootView, R.id.tvOrderTypeTitle);
    this.tvSexTitle = (TextView) find(rootView, R.id.tvSexTitle);
    this.idCardLayout = (LinearLayout) find(rootView, R.id.llIdCard);
    this.driverLayout = (LinearLayout) find(rootView, R.id.llDriver);
    this.idCardFaceFrame = (FrameLayout) find(rootView, R.id.flIdCardFace);
    this.idCardFaceContainer = (FrameLayout) find(rootView, R.id.flIdCardFace);
    this.idCardBackFrame = (FrameLayout) find(rootView, R.id.flIdCardBack);
    this.idCardBackContainer = (FrameLayout) find(rootView, R.id.flIdCardBack);
    this.driverFrontFrame = (FrameLayout) find(rootView, R.id.flDriverFront);
    this.driverFrontContainer = (FrameLayout) find(rootView, R.id.flDriverFront);
    this.driverOtherFrame = (FrameLayout) find(rootView, R.id.flDriverOther);
    this.driverOtherContainer = (FrameLayout) find(rootView, R.id.flDriverOther);
    this.idCardFaceDelLayout = (LinearLayout) find(rootView, R.id.llIdCardFaceDel);
    this.llIdCardFaceDel = (LinearLayout) find(rootView, R.id.llIdCardFaceDel);
    // The back and driver ll...Del fields are assigned before their ...DelLayout twins. The first
    // of the two identical lookups is the one that can report the missing id.
    this.llIdCardBackDel = (LinearLayout) find(rootView, R.id.llIdCardBackDel);
    this.llDriverFrontDel = (LinearLayout) find(rootView, R.id.llDriverFrontDel);
    this.llDriverOtherDel = (LinearLayout) find(rootView, R.id.llDriverOtherDel);
    this.idCardBackDelLayout = (LinearLayout) find(rootView, R.id.llIdCardBackDel);
    this.driverFrontDelLayout = (LinearLayout) find(rootView, R.id.llDriverFrontDel);
    this.driverOtherDelLayout = (LinearLayout) find(rootView, R.id.llDriverOtherDel);
    this.ivIdCardFace = (ImageView) find(rootView, R.id.ivIdCardFace);
    this.ivIdCardBack = (ImageView) find(rootView, R.id.ivIdCardBack);
    this.ivDriverFront = (ImageView) find(rootView, R.id.ivDriverFront);
    this.ivDriverOther = (ImageView) find(rootView, R.id.ivDriverOther);
    this.rgCustomerType = (RadioGroup) find(rootView, R.id.rgCustomerType);
    this.rgSex = (RadioGroup) find(rootView, R.id.rgSex);
    // rgCustomerOrigin is filled from R.id.rgOrigin.
    this.rgCustomerOrigin = (RadioGroup) find(rootView, R.id.rgOrigin);
    this.tvIdCardStart = (TextView) find(rootView, R.id.tvIdCardStart);
    // Each Valid field shares its view with the Start or End field just before it.
    this.tvIdCardValidStart = (TextView) find(rootView, R.id.tvIdCardStart);
    this.tvIdCardEnd = (TextView) find(rootView, R.id.tvIdCardEnd);
    this.tvIdCardValidEnd = (TextView) find(rootView, R.id.tvIdCardEnd);
    this.tvDriverStart = (TextView) find(rootView, R.id.tvDriverStart);
    this.tvDriverValidStart = (TextView) find(rootView, R.id.tvDriverStart);
    this.tvDriverEnd = (TextView) find(rootView, R.id.tvDriverEnd);
    this.tvDriverValidEnd = (TextView) find(rootView, R.id.tvDriverEnd);
  }

  /**
   * Returns the view with the given id or throws NullPointerException with the id's resource name.
   * It never returns null, so the constructor's casts only see views that exist.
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
   * The constructor is private, so this is the only entry point. Every lookup runs before it
   * returns.
   */
  public static CustomerAddPageBinding bind(View rootView) {
    return new CustomerAddPageBinding(rootView);
  }
}
