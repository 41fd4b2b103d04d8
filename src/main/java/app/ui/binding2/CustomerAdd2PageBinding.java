/*
 * Builds a holder for a customer form whose root is a NestedScrollView and resolves about sixty
 * children by id, all in the constructor. Each lookup goes through find, which throws
 * NullPointerException with the id's resource name when the view is absent. The first missing id
 * in constructor order therefore aborts the whole bind. Many fields repeat an id and share one
 * view, and many field names differ from the id they are read from. bind is the only way to get an
 * instance.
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
public final class CustomerAdd2PageBinding {
  /**
   * The root is held under this name, and it is cast before any child lookup runs.
   */
  public final NestedScrollView rootView;
  public final Button btnSave;
  public final TextView buyInvoiceText;
  public final RadioGroup certificatesGroup;
  public final CommonEditLayout cllName;
  public final CommonEditLayout cllPhone;
  public final CommonEditLayout cllNickname;
  public final CommonEditLayout cllRemark;
  public final CommonLableLayout cllIdNo;
  public final CommonLableLayout cllIdBirthday;
  public final CommonLableLayout cllIdAddress;
  public final CommonLableLayout cllIdAuthority;
  public final CommonLableLayout cllEthnic;
  public final CommonLableLayout cllDriverNo;
  public final CommonLableLayout cllDriverBirthday;
  public final CommonLableLayout cllDriverAddress;
  public final CommonLableLayout cllDriverAuthority;
  public final CommonLableLayout cllDriverCountry;
  public final CommonLableLayout cllDriverCollectType;
  public final CommonLableLayout cllDriverFirstLicenceDate;
  public final TextView customerFromTitleView;
  public final TextView orderTypeTitleView;
  public final TextView tvSexTitle;
  public final LinearLayout idCardLayout;
  public final LinearLayout driverLayout;
  public final FrameLayout idCardFaceFrame;
  public final FrameLayout layoutIdCardFace;
  public final FrameLayout idCardBackFrame;
  public final FrameLayout layoutIdCardBack;
  public final FrameLayout driverFrontFrame;
  public final FrameLayout layoutDriverFront;
  public final FrameLayout driverOtherFrame;
  public final FrameLayout layoutDriverOther;
  public final LinearLayout idCardFaceDelLayout;
  public final LinearLayout llIdCardFaceDel;
  public final LinearLayout idCardBackDelLayout;
  public final LinearLayout llIdCardBackDel;
  public final LinearLayout driverFrontDelLayout;
  public final LinearLayout llDriverFrontDel;
  public final LinearLayout driverOtherDelLayout;
  public final LinearLayout llDriverOtherDel;
  public final ImageView ivIdCardFace;
  public final ImageView ivIdCardBack;
  public final ImageView ivDriverFront;
  public final ImageView ivDriverOther;
  public final ImageView ivInvoice;
  public final RadioGroup rgCustomerType;
  public final RadioGroup rgSex;
  public final RadioGroup rgOrigin;
  public final TextView tvCarVin;
  public final TextView tvFrameNo;
  public final TextView tvCarEnginNo;
  public final TextView tvEngineNo;
  public final TextView tvInvoiceNo;
  public final TextView tvInvoiceTime;
  public final TextView tvInvoiceDate;
  public final TextView tvIdCardStart;
  public final TextView tvIdDateBegin;
  public final TextView tvIdCardEnd;
  public final TextView tvIdDateEnd;
  public final TextView tvDriverStart;
  public final TextView tvDriverDateBegin;
  public final TextView tvDriverEnd;
  public final TextView tvDriverDateEnd;

  /**
   * Lookups run in assignment order. Each cast throws ClassCastException if the view under that id
   * has another type, so a missing view or a view of the wrong type stops construction at the
   * first line that fails.
   */
  private CustomerAdd2PageBinding(View rootView) {
    // A root that is not a NestedScrollView fails here, before any child is searched.
    this.rootView = (NestedScrollView) rootView;
    this.btnSave = (Button) find(rootView, R.id.btnSave);
    // buyInvoiceText is read from R.id.tvInvoiceImg, and certificatesGroup is read from
    // R.id.rgCertificates.
    this.buyInvoiceText = (TextView) find(rootView, R.id.tvInvoiceImg);
    this.certificatesGroup = (RadioGroup) find(rootView, R.id.rgCertificates);
    this.cllName = (CommonEditLayout) find(rootView, R.id.celName);
    this.cllPhone = (CommonEditLayout) find(rootView, R.id.celPhone);
    this.cllNickname = (CommonEditLayout) find(rootView, R.id.celNickname);
    // cllRemark is filled from R.id.celLabel.
    this.cllRemark = (CommonEditLayout) find(rootView, R.id.celLabel);
    this.cllIdNo = (CommonLableLayout) find(rootView, R.id.cllIdCardNo);
    this.cllIdBirthday = (CommonLableLayout) find(rootView, R.id.cllIdCardBirthDay);
    // The id card labels take ids named differently from their fields: address comes from
    // cllAddress, authority from cllSignIn, and ethnic from cllNation.
    this.cllIdAddress = (CommonLableLayout) find(rootView, R.id.cllAddress);
    this.cllIdAuthority = (CommonLableLayout) find(rootView, R.id.cllSignIn);
    this.cllEthnic = (CommonLableLayout) find(rootView, R.id.cllNation);
    this.cllDriverNo = (CommonLableLayout) find(rootView, R.id.cllDriverNo);
    this.cllDriverBirthday = (CommonLableLayout) find(rootView, R.id.cllDriverBirthDay);
    this.cllDriverAddress = (CommonLableLayout) find(rootView, R.id.cllDriverAddress);
    // Driver authority, country, collect type and first licence date are read from cllIssuingUnit,
    // cllNationality, cllVehicleType and cllDateOfDriver.
    this.cllDriverAuthority = (CommonLableLayout) find(rootView, R.id.cllIssuingUnit);
    this.cllDriverCountry = (CommonLableLayout) find(rootView, R.id.cllNationality);
    this.cllDriverCollectType = (CommonLableLayout) find(rootView, R.id.cllVehicleType);
    this.cllDriverFirstLicenceDate = (CommonLableLayout) find(rootView, R.id.cllDateOfDriver);
    this.customerFromTitleView = (TextView) find(rootView, R.id.tvCustomerFromTitle);
    this.orderTypeTitleView = (TextView) find(rootView, R.id.tvOrderTypeTitle);
    this.tvSexTitle = (TextView) find(rootView, R.id.tvSexTitle);
    this.idCardLayout = (LinearLayout) find(rootView, R.id.llIdCard);
    this.driverLayout = (LinearLayout) find(rootView, R.id.llDriver);
    // From here on most views are fetched twice under two names. idCardFaceFrame and
    // layoutIdCardFace are the same FrameLayout, and the same holds for each later pair that
    // repeats an id. The second lookup of a pair finds the view the first one already found.
    this.idCardFaceFrame = (FrameLayout) find(rootView, R.id.flIdCardFace);
    this.layoutIdCardFace = (FrameLayout) find(rootView, R.id.flIdCardFace);
    this.idCardBackFrame = (FrameLayout) find(rootView, R.id.flIdCardBack);
    this.layoutIdCardBack = (FrameLayout) find(rootView, R.id.flIdCardBack);
    this.driverFrontFrame = (FrameLayout) find(rootView, R.id.flDriverFront);
    this.layoutDriverFront = (FrameLayout) find(rootView, R.id.flDriverFront);
    this.driverOtherFrame = (FrameLayout) find(rootView, R.id.flDriverOther);
    this.layoutDriverOther = (FrameLayout) find(rootView, R.id.flDriverOther);
    // Each delete layout is likewise held twice. For example, idCardFaceDelLayout and
    // llIdCardFaceDel are one view.
    this.idCardFaceDelLayout = (LinearLayout) find(rootView, R.id.llIdCardFaceDel);
    this.llIdCardFaceDel = (LinearLayout) find(rootView, R.id.llIdCardFaceDel);
    this.idCardBackDelLayout = (LinearLayout) find(rootView, R.id.llIdCardBackDel);
    this.llIdCardBackDel = (LinearLayout) find(rootView, R.id.llIdCardBackDel);
    this.driverFrontDelLayout = (LinearLayout) find(rootView, R.id.llDriverFrontDel);
    this.llDriverFrontDel = (LinearLayout) find(rootView, R.id.llDriverFrontDel);
    this.driverOtherDelLayout = (LinearLayout) find(rootView, R.id.llDriverOtherDel);
    this.llDriverOtherDel = (LinearLayout) find(rootView, R.id.llDriverOtherDel);
    this.ivIdCardFace = (ImageView) find(rootView, R.id.ivIdCardFace);
    this.ivIdCardBack = (ImageView) find(rootView, R.id.ivIdCardBack);
    this.ivDriverFront = (ImageView) find(rootView, R.id.ivDriverFront);
    this.ivDriverOther = (ImageView) find(rootView, R.id.ivDriverOther);
    // ivInvoice and the car and invoice text views below are required here. CustomerAddPageBinding
    // does not read them, so a layout bound through this class must contain them as well.
    this.ivInvoice = (ImageView) find(rootView, R.id.ivInvoice);
    this.rgCustomerType = (RadioGroup) find(rootView, R.id.rgCustomerType);
    this.rgSex = (RadioGroup) find(rootView, R.id.rgSex);
    this.rgOrigin = (RadioGroup) find(rootView, R.id.rgOrigin);
    this.tvCarVin = (TextView) find(rootView, R.id.tvCarVin);
    // tvFrameNo is the same view as tvCarVin, because both are read from R.id.tvCarVin.
    this.tvFrameNo = (TextView) find(rootView, R.id.tvCarVin);
    this.tvCarEnginNo = (TextView) find(rootView, R.id.tvCarEnginNo);
    // tvEngineNo is the same view as tvCarEnginNo.
    this.tvEngineNo = (TextView) find(rootView, R.id.tvCarEnginNo);
    this.tvInvoiceNo = (TextView) find(rootView, R.id.tvInvoiceNo);
    this.tvInvoiceTime = (TextView) find(rootView, R.id.tvInvoiceTime);
    // tvInvoiceDate is the same view as tvInvoiceTime.
    this.tvInvoiceDate = (TextView) find(rootView, R.id.tvInvoiceTime);
    this.tvIdCardStart = (TextView) find(rootView, R.id.tvIdCardStart);
    // The validity date pairs follow the same pattern. tvIdDateBegin, tvIdDateEnd,
    // tvDriverDateBegin and tvDriverDateEnd each share a view with the Start or End field just
    // before it.
    this.tvIdDateBegin = (TextView) find(rootView, R.id.tvIdCardStart);
    this.tvIdCardEnd = (TextView) find(rootView, R.id.tvIdCardEnd);
    this.tvIdDateEnd = (TextView) find(rootView, R.id.tvIdCardEnd);
    this.tvDriverStart = (TextView) find(rootView, R.id.tvDriverStart);
    this.tvDriverDateBegin = (TextView) find(rootView, R.id.tvDriverStart);
    this.tvDriverEnd = (TextView) find(rootView, R.id.tvDriverEnd);
    this.tvDriverDateEnd = (TextView) find(rootView, R.id.tvDriverEnd);
  }

  /**
   * Returns the view with the given id under rootView, or throws NullPointerException with that
   * id's resource name. It never returns null, so the casts in the constructor only ever see views
   * that exist.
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
   * All lookups happen in the constructor, so a successful return means every required view was
   * found with its declared type.
   */
  public static CustomerAdd2PageBinding bind(View rootView) {
    return new CustomerAdd2PageBinding(rootView);
  }
}
