/*
 * Locates every view of a customer form under a NestedScrollView root and keeps most of them in
 * final fields for the screen code. Control enters through bind, which runs one findViewById per
 * id in a fixed order and passes the results to the constructor. The first lookup that returns
 * null skips the constructor and throws a NullPointerException built from that id's resource name.
 * Fields are set once and never change, so a binding stays tied to the view tree it was built
 * from. If the layout is inflated again, a new bind call is needed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;
import com.lorneno.merchant.widget.FlowRadioGroup;

import library.common.framework.ui.widget.RoundImageView;

public final class CustomerInfoBinding {
  /**
   * Found under the id btnSave. Like every field here, it is final and set only in the
   * constructor, so it always refers to the view from the bind call that created this object.
   */
  @NonNull
  public final Button btnSave;

  /**
   * celLabel, celName and celPhone are typed as CommonEditLayout. bind assigns findViewById's
   * generic result straight to that type, so a view with one of these ids but another class fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CommonEditLayout celLabel;

  @NonNull
  public final CommonEditLayout celName;

  @NonNull
  public final CommonEditLayout celPhone;

  /**
   * bind checks the thirteen CommonLableLayout fields from cllAddress to cllVehicleType in the
   * order they are declared. If several are absent, the error names only the first one in that
   * order.
   */
  @NonNull
  public final CommonLableLayout cllAddress;

  @NonNull
  public final CommonLableLayout cllBirthDay;

  @NonNull
  public final CommonLableLayout cllDateOfDriver;

  @NonNull
  public final CommonLableLayout cllDriverAddress;

  @NonNull
  public final CommonLableLayout cllDriverBirthDay;

  @NonNull
  public final CommonLableLayout cllDriverNo;

  @NonNull
  public final CommonLableLayout cllIdCardBirthDay;

  @NonNull
  public final CommonLableLayout cllIdCardNo;

  @NonNull
  public final CommonLableLayout cllIssuingUnit;

  @NonNull
  public final CommonLableLayout cllNation;

  @NonNull
  public final CommonLableLayout cllNationality;

  @NonNull
  public final CommonLableLayout cllSignIn;

  @NonNull
  public final CommonLableLayout cllVehicleType;

  /**
   * The four FrameLayouts share suffixes with the four RoundImageView fields below (DriverFront,
   * DriverOther, IdCardBack, IdCardFace). bind finds all the frames before any of the images.
   */
  @NonNull
  public final FrameLayout flDriverFront;

  @NonNull
  public final FrameLayout flDriverOther;

  @NonNull
  public final FrameLayout flIdCardBack;

  @NonNull
  public final FrameLayout flIdCardFace;

  /**
   * Declared as FlowRadioGroup, not RadioGroup. The view under id frgOrigin must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowRadioGroup frgOrigin;

  /**
   * RoundImageView comes from the shared framework widget package. Each of the four image fields
   * is found under an id spelled like the field.
   */
  @NonNull
  public final RoundImageView ivDriverFront;

  @NonNull
  public final RoundImageView ivDriverOther;

  @NonNull
  public final RoundImageView ivIdCardBack;

  @NonNull
  public final RoundImageView ivIdCardFace;

  /**
   * llDriver and llIdCard are plain LinearLayouts found by their ids. The four ...Del layouts
   * after them repeat the image suffixes and are required like every other view here.
   */
  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llDriverFrontDel;

  @NonNull
  public final LinearLayout llDriverOtherDel;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llIdCardBackDel;

  @NonNull
  public final LinearLayout llIdCardFaceDel;

  /**
   * The binding keeps no RadioButton fields. Callers reach individual buttons through these three
   * groups, frgOrigin or the root view. bind still requires each button it looks up to exist.
   */
  @NonNull
  public final RadioGroup rgCertificates;

  @NonNull
  public final RadioGroup rgCustomerType;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * The seven TextView fields are filled from lookups that bind runs after all the radio groups. A
   * missing text view is therefore reported only when every earlier view was found.
   */
  @NonNull
  public final TextView tvCustomerFromTitle;

  @NonNull
  public final TextView tvDriverEnd;

  @NonNull
  public final TextView tvDriverStart;

  @NonNull
  public final TextView tvIdCardEnd;

  @NonNull
  public final TextView tvIdCardStart;

  @NonNull
  public final TextView tvOrderTypeTitle;

  @NonNull
  public final TextView tvSexTitle;

  public CustomerInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull CommonEditLayout celLabel, @NonNull CommonEditLayout celName,
      @NonNull CommonEditLayout celPhone, @NonNull CommonLableLayout cllAddress,
      @NonNull CommonLableLayout cllBirthDay, @NonNull CommonLableLayout cllDateOfDriver,
      @NonNull CommonLableLayout cllDriverAddress, @NonNull CommonLableLayout cllDriverBirthDay,
      @NonNull CommonLableLayout cllDriverNo, @NonNull CommonLableLayout cllIdCardBirthDay,
      @NonNull CommonLableLayout cllIdCardNo, @NonNull CommonLableLayout cllIssuingUnit,
      @NonNull CommonLableLayout cllNation, @NonNull CommonLableLayout cllNationality,
      @NonNull CommonLableLayout cllSignIn, @NonNull CommonLableLayout cllVehicleType,
      @NonNull FrameLayout flDriverFront, @NonNull FrameLayout flDriverOther,
      @NonNull FrameLayout flIdCardBack, @NonNull FrameLayout flIdCardFace,
      @NonNull FlowRadioGroup frgOrigin, @NonNull RoundImageView ivDriverFront,
      @NonNull RoundImageView ivDriverOther, @NonNull RoundImageView ivIdCardBack,
      @NonNull RoundImageView ivIdCardFace, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llDriverFrontDel, @NonNull LinearLayout llDriverOtherDel,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llIdCardBackDel,
      @NonNull LinearLayout llIdCardFaceDel, @NonNull RadioButton rbArrival,
      @NonNull RadioButton rbCloudMoto, @NonNull RadioButton rbDriver, @NonNull RadioButton rbIdCard,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbMotoFine, @NonNull RadioButton rbRedBook,
      @NonNull RadioButton rbRetail, @NonNull RadioButton rbTiktok, @NonNull RadioButton rbWechat,
      @NonNull RadioButton rbWholesale, @NonNull RadioButton rbWoman,
      @NonNull RadioGroup rgCertificates, @NonNull RadioGroup rgCustomerType,
      @NonNull RadioGroup rgSex, @NonNull TextView tvCustomerFromTitle,
      @NonNull TextView tvDriverEnd, @NonNull TextView tvDriverFront,
      @NonNull TextView tvDriverOther, @NonNull TextView tvDriverStart,
      @NonNull TextView tvIdCardBack, @NonNull TextView tvIdCardEnd, @NonNull TextView tvIdCardFace,
      @NonNull TextView tvIdCardStart, @NonNull TextView tvOrderTypeTitle,
      @NonNull TextView tvSexTitle) {
    // Assignments follow field order; their order has no effect. Because each field is final, this
    // constructor is the only place it can be set.
    this.btnSave = btnSave;
    this.celLabel = celLabel;
    this.celName = celName;
    this.celPhone = celPhone;
    this.cllAddress = cllAddress;
    this.cllBirthDay = cllBirthDay;
    this.cllDateOfDriver = cllDateOfDriver;
    this.cllDriverAddress = cllDriverAddress;
    this.cllDriverBirthDay = cllDriverBirthDay;
    this.cllDriverNo = cllDriverNo;
    this.cllIdCardBirthDay = cllIdCardBirthDay;
    this.cllIdCardNo = cllIdCardNo;
    this.cllIssuingUnit = cllIssuingUnit;
    this.cllNation = cllNation;
    this.cllNationality = cllNationality;
    this.cllSignIn = cllSignIn;
    this.cllVehicleType = cllVehicleType;
    this.flDriverFront = flDriverFront;
    this.flDriverOther = flDriverOther;
    this.flIdCardBack = flIdCardBack;
    this.flIdCardFace = flIdCardFace;
    this.frgOrigin = frgOrigin;
    this.ivDriverFront = ivDriverFront;
    this.ivDriverOther = ivDriverOther;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFace = ivIdCardFace;
    this.llDriver = llDriver;
    this.llDriverFrontDel = llDriverFrontDel;
    this.llDriverOtherDel = llDriverOtherDel;
    this.llIdCard = llIdCard;
    this.llIdCardBackDel = llIdCardBackDel;
    this.llIdCardFaceDel = llIdCardFaceDel;
    this.rgCertificates = rgCertificates;
    this.rgCustomerType = rgCustomerType;
    this.rgSex = rgSex;
    this.tvCustomerFromTitle = tvCustomerFromTitle;
    this.tvDriverEnd = tvDriverEnd;
    this.tvDriverStart = tvDriverStart;
    this.tvIdCardEnd = tvIdCardEnd;
    this.tvIdCardStart = tvIdCardStart;
    this.tvOrderTypeTitle = tvOrderTypeTitle;
    this.tvSexTitle = tvSexTitle;
  }

  /**
   * Takes an already inflated root. The returned binding is never null: any missing id ends in an
   * exception instead.
   */
  @NonNull
  public static CustomerInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can read which id was being
    // looked up when a break happened.
    int id;
    // Each break leaves the block and skips the return, landing on the error path. Reaching the
    // return means every lookup in this block found a view.
    missingId: {
      // findViewById tests the root itself as well as its descendants. When ids are duplicated, it
      // returns the first match its traversal reaches.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The id is set before each search. A null result therefore leaves id naming exactly the
      // view just tried, which is what the error message reports.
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

      // The label layouts are searched in the same order as their field declarations. Reordering
      // these blocks changes which id is reported when several are missing, but not whether bind
      // succeeds.
      id = R.id.cllAddress;
      CommonLableLayout cllAddress = rootView.findViewById(id);
      if (cllAddress == null) {
        break missingId;
      }

      id = R.id.cllBirthDay;
      CommonLableLayout cllBirthDay = rootView.findViewById(id);
      if (cllBirthDay == null) {
        break missingId;
      }

      id = R.id.cllDateOfDriver;
      CommonLableLayout cllDateOfDriver = rootView.findViewById(id);
      if (cllDateOfDriver == null) {
        break missingId;
      }

      id = R.id.cllDriverAddress;
      CommonLableLayout cllDriverAddress = rootView.findViewById(id);
      if (cllDriverAddress == null) {
        break missingId;
      }

      id = R.id.cllDriverBirthDay;
      CommonLableLayout cllDriverBirthDay = rootView.findViewById(id);
      if (cllDriverBirthDay == null) {
        break missingId;
      }

      id = R.id.cllDriverNo;
      CommonLableLayout cllDriverNo = rootView.findViewById(id);
      if (cllDriverNo == null) {
        break missingId;
      }

      id = R.id.cllIdCardBirthDay;
      CommonLableLayout cllIdCardBirthDay = rootView.findViewById(id);
      if (cllIdCardBirthDay == null) {
        break missingId;
      }

      id = R.id.cllIdCardNo;
      CommonLableLayout cllIdCardNo = rootView.findViewById(id);
      if (cllIdCardNo == null) {
        break missingId;
      }

      id = R.id.cllIssuingUnit;
      CommonLableLayout cllIssuingUnit = rootView.findViewById(id);
      if (cllIssuingUnit == null) {
        break missingId;
      }

      id = R.id.cllNation;
      CommonLableLayout cllNation = rootView.findViewById(id);
      if (cllNation == null) {
        break missingId;
      }

      id = R.id.cllNationality;
      CommonLableLayout cllNationality = rootView.findViewById(id);
      if (cllNationality == null) {
        break missingId;
      }

      id = R.id.cllSignIn;
      CommonLableLayout cllSignIn = rootView.findViewById(id);
      if (cllSignIn == null) {
        break missingId;
      }

      id = R.id.cllVehicleType;
      CommonLableLayout cllVehicleType = rootView.findViewById(id);
      if (cllVehicleType == null) {
        break missingId;
      }

      // Frames come before images here. A layout missing both flDriverFront and ivDriverFront
      // reports flDriverFront.
      id = R.id.flDriverFront;
      FrameLayout flDriverFront = rootView.findViewById(id);
      if (flDriverFront == null) {
        break missingId;
      }

      id = R.id.flDriverOther;
      FrameLayout flDriverOther = rootView.findViewById(id);
      if (flDriverOther == null) {
        break missingId;
      }

      id = R.id.flIdCardBack;
      FrameLayout flIdCardBack = rootView.findViewById(id);
      if (flIdCardBack == null) {
        break missingId;
      }

      id = R.id.flIdCardFace;
      FrameLayout flIdCardFace = rootView.findViewById(id);
      if (flIdCardFace == null) {
        break missingId;
      }

      // The assignment casts to FlowRadioGroup, so a plain RadioGroup under this id throws
      // ClassCastException here.
      id = R.id.frgOrigin;
      FlowRadioGroup frgOrigin = rootView.findViewById(id);
      if (frgOrigin == null) {
        break missingId;
      }

      id = R.id.ivDriverFront;
      RoundImageView ivDriverFront = rootView.findViewById(id);
      if (ivDriverFront == null) {
        break missingId;
      }

      id = R.id.ivDriverOther;
      RoundImageView ivDriverOther = rootView.findViewById(id);
      if (ivDriverOther == null) {
        break missingId;
      }

      id = R.id.ivIdCardBack;
      RoundImageView ivIdCardBack = rootView.findViewById(id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardFace;
      RoundImageView ivIdCardFace = rootView.findViewById(id);
      if (ivIdCardFace == null) {
        break missingId;
      }

      // The six LinearLayout lookups run in field order, from llDriver through llIdCardFaceDel.
      id = R.id.llDriver;
      LinearLayout llDriver = rootView.findViewById(id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.llDriverFrontDel;
      LinearLayout llDriverFrontDel = rootView.findViewById(id);
      if (llDriverFrontDel == null) {
        break missingId;
      }

      id = R.id.llDriverOtherDel;
      LinearLayout llDriverOtherDel = rootView.findViewById(id);
      if (llDriverOtherDel == null) {
        break missingId;
      }

      id = R.id.llIdCard;
      LinearLayout llIdCard = rootView.findViewById(id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.llIdCardBackDel;
      LinearLayout llIdCardBackDel = rootView.findViewById(id);
      if (llIdCardBackDel == null) {
        break missingId;
      }

      id = R.id.llIdCardFaceDel;
      LinearLayout llIdCardFaceDel = rootView.findViewById(id);
      if (llIdCardFaceDel == null) {
        break missingId;
      }

      // The radio buttons are looked up only so bind can pass them to the constructor. A layout
      // without any one of them still fails here with the missing-view exception.
      id = R.id.rbArrival;
      RadioButton rbArrival = rootView.findViewById(id);
      if (rbArrival == null) {
        break missingId;
      }

      id = R.id.rbCloudMoto;
      RadioButton rbCloudMoto = rootView.findViewById(id);
      if (rbCloudMoto == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      RadioButton rbDriver = rootView.findViewById(id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbIdCard;
      RadioButton rbIdCard = rootView.findViewById(id);
      if (rbIdCard == null) {
        break missingId;
      }

      id = R.id.rbMan;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rbMotoFine;
      RadioButton rbMotoFine = rootView.findViewById(id);
      if (rbMotoFine == null) {
        break missingId;
      }

      id = R.id.rbRedBook;
      RadioButton rbRedBook = rootView.findViewById(id);
      if (rbRedBook == null) {
        break missingId;
      }

      id = R.id.rbRetail;
      RadioButton rbRetail = rootView.findViewById(id);
      if (rbRetail == null) {
        break missingId;
      }

      id = R.id.rbTiktok;
      RadioButton rbTiktok = rootView.findViewById(id);
      if (rbTiktok == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      RadioButton rbWechat = rootView.findViewById(id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rbWholesale;
      RadioButton rbWholesale = rootView.findViewById(id);
      if (rbWholesale == null) {
        break missingId;
      }

      id = R.id.rbWoman;
      RadioButton rbWoman = rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      // The groups are checked after their buttons, so a missing button is reported before a
      // missing group.
      id = R.id.rgCertificates;
      RadioGroup rgCertificates = rootView.findViewById(id);
      if (rgCertificates == null) {
        break missingId;
      }

      id = R.id.rgCustomerType;
      RadioGroup rgCustomerType = rootView.findViewById(id);
      if (rgCustomerType == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      // The title, date and image-label TextViews are interleaved in name order. tvSexTitle,
      // searched last, is reported only when every other view exists.
      id = R.id.tvCustomerFromTitle;
      TextView tvCustomerFromTitle = rootView.findViewById(id);
      if (tvCustomerFromTitle == null) {
        break missingId;
      }

      id = R.id.tvDriverEnd;
      TextView tvDriverEnd = rootView.findViewById(id);
      if (tvDriverEnd == null) {
        break missingId;
      }

      id = R.id.tvDriverFront;
      TextView tvDriverFront = rootView.findViewById(id);
      if (tvDriverFront == null) {
        break missingId;
      }

      id = R.id.tvDriverOther;
      TextView tvDriverOther = rootView.findViewById(id);
      if (tvDriverOther == null) {
        break missingId;
      }

      id = R.id.tvDriverStart;
      TextView tvDriverStart = rootView.findViewById(id);
      if (tvDriverStart == null) {
        break missingId;
      }

      id = R.id.tvIdCardBack;
      TextView tvIdCardBack = rootView.findViewById(id);
      if (tvIdCardBack == null) {
        break missingId;
      }

      id = R.id.tvIdCardEnd;
      TextView tvIdCardEnd = rootView.findViewById(id);
      if (tvIdCardEnd == null) {
        break missingId;
      }

      id = R.id.tvIdCardFace;
      TextView tvIdCardFace = rootView.findViewById(id);
      if (tvIdCardFace == null) {
        break missingId;
      }

      id = R.id.tvIdCardStart;
      TextView tvIdCardStart = rootView.findViewById(id);
      if (tvIdCardStart == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeTitle;
      TextView tvOrderTypeTitle = rootView.findViewById(id);
      if (tvOrderTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSexTitle;
      TextView tvSexTitle = rootView.findViewById(id);
      if (tvSexTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after every lookup succeeds. A root of another type
      // with all views present throws ClassCastException here, while a missing view is always
      // reported first.
      return new CustomerInfoBinding((NestedScrollView) rootView, btnSave, celLabel, celName,
          celPhone, cllAddress, cllBirthDay, cllDateOfDriver, cllDriverAddress, cllDriverBirthDay,
          cllDriverNo, cllIdCardBirthDay, cllIdCardNo, cllIssuingUnit, cllNation, cllNationality,
          cllSignIn, cllVehicleType, flDriverFront, flDriverOther, flIdCardBack, flIdCardFace,
          frgOrigin, ivDriverFront, ivDriverOther, ivIdCardBack, ivIdCardFace, llDriver,
          llDriverFrontDel, llDriverOtherDel, llIdCard, llIdCardBackDel, llIdCardFaceDel, rbArrival,
          rbCloudMoto, rbDriver, rbIdCard, rbMan, rbMotoFine, rbRedBook, rbRetail, rbTiktok,
          rbWechat, rbWholesale, rbWoman, rgCertificates, rgCustomerType, rgSex,
          tvCustomerFromTitle, tvDriverEnd, tvDriverFront, tvDriverOther, tvDriverStart,
          tvIdCardBack, tvIdCardEnd, tvIdCardFace, tvIdCardStart, tvOrderTypeTitle, tvSexTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvSexTitle gives a message
    // ending in id/tvSexTitle. The call itself throws Resources.NotFoundException if the id has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
