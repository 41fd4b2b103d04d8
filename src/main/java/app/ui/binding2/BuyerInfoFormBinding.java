/*
 * Wraps an inflated buyer information form, whose root is a NestedScrollView, in one object
 * holding typed, non-null references to its buttons, input layouts, image frames, radio groups and
 * text views. Callers pass the inflated root to the static bind method. bind looks up each
 * required child by its R.id value in a fixed order and stops at the first lookup that returns
 * null. If every lookup succeeds, bind hands the views to the constructor, which assigns them to
 * the public final fields. Otherwise bind throws a NullPointerException naming the missing
 * resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;
import com.lorneno.merchant.widget.FlowRadioGroup;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Every field is public, final and annotated NonNull, so code holding an instance can read any
 * view directly without null checks, as long as the layout still matches the lookups in bind.
 */
public final class BuyerInfoFormBinding {
  /**
   * The Button found under R.id.btnSave. Like every field in this class it is set once in the
   * constructor and refers to the view inside the tree given to bind, not to a copy of it.
   */
  @NonNull
  public final Button btnSave;

  /**
   * This field, celName and celPhone are the three CommonEditLayout fields, each found under the
   * id of the same name. If a layout change drops or retypes one of them, bind fails rather than
   * leaving a null here.
   */
  @NonNull
  public final CommonEditLayout celLabel;

  @NonNull
  public final CommonEditLayout celName;

  @NonNull
  public final CommonEditLayout celPhone;

  /**
   * The thirteen CommonLableLayout fields, from here through cllVehicleType, follow the same
   * pattern: each is looked up under its matching R.id and stored unchanged.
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
   * The four FrameLayout fields are flDriverFront, flDriverOther, flIdCardBack and flIdCardFace,
   * each required under the id of the same name.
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
   * This field is typed FlowRadioGroup rather than RadioGroup, so the view at R.id.frgOrigin must
   * be that class or a subclass. Otherwise the typed local in bind throws ClassCastException
   * before its null check is reached.
   */
  @NonNull
  public final FlowRadioGroup frgOrigin;

  /**
   * Each RoundImageView field is looked up separately from the FrameLayout of the matching name,
   * so the layout needs both ids present.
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
   * This is a plain ImageView, unlike the four RoundImageView fields, so any ImageView at
   * R.id.ivInvoice satisfies bind.
   */
  @NonNull
  public final ImageView ivInvoice;

  /**
   * The six LinearLayout fields, from here through llIdCardFaceDel, are each required by bind
   * under their own id.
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
   * The three RadioGroup fields are rgCertificates, rgCustomerType and rgSex. The class has no
   * RadioButton fields, so callers read a selection through these groups, for example with
   * getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup rgCertificates;

  @NonNull
  public final RadioGroup rgCustomerType;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Each TextView field from here to tvSexTitle is found under the id of the same name.
   */
  @NonNull
  public final TextView tvCarEnginNo;

  /**
   * This is the only EditText field despite its tv prefix. The view at R.id.tvCarVin must be an
   * EditText or a subclass, and callers can read typed text from it with getText.
   */
  @NonNull
  public final EditText tvCarVin;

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
  public final TextView tvInvoiceImg;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvOrderTypeTitle;

  @NonNull
  public final TextView tvSexTitle;

  /**
   * Takes the root and the views bind found, in the order bind passes them. It does no lookups or
   * null checks of its own, so the NonNull annotations are a promise the caller must keep. A
   * caller that builds an instance without bind must supply views from a single tree if the fields
   * are to describe one form.
   */
  public BuyerInfoFormBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull TableLayout buyTabLayout, @NonNull CommonEditLayout celLabel,
      @NonNull CommonEditLayout celName, @NonNull CommonEditLayout celPhone,
      @NonNull CommonLableLayout cllAddress, @NonNull CommonLableLayout cllBirthDay,
      @NonNull CommonLableLayout cllDateOfDriver, @NonNull CommonLableLayout cllDriverAddress,
      @NonNull CommonLableLayout cllDriverBirthDay, @NonNull CommonLableLayout cllDriverNo,
      @NonNull CommonLableLayout cllIdCardBirthDay, @NonNull CommonLableLayout cllIdCardNo,
      @NonNull CommonLableLayout cllIssuingUnit, @NonNull CommonLableLayout cllNation,
      @NonNull CommonLableLayout cllNationality, @NonNull CommonLableLayout cllSignIn,
      @NonNull CommonLableLayout cllVehicleType, @NonNull FrameLayout flDriverFront,
      @NonNull FrameLayout flDriverOther, @NonNull FrameLayout flIdCardBack,
      @NonNull FrameLayout flIdCardFace, @NonNull FlowRadioGroup frgOrigin,
      @NonNull RoundImageView ivDriverFront, @NonNull RoundImageView ivDriverOther,
      @NonNull RoundImageView ivIdCardBack, @NonNull RoundImageView ivIdCardFace,
      @NonNull ImageView ivInvoice, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llDriverFrontDel, @NonNull LinearLayout llDriverOtherDel,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llIdCardBackDel,
      @NonNull LinearLayout llIdCardFaceDel, @NonNull RadioButton rbArrival,
      @NonNull RadioButton rbCloudMoto, @NonNull RadioButton rbDriver,
      @NonNull RadioButton rbIdCard, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbMotoFine, @NonNull RadioButton rbRedBook,
      @NonNull RadioButton rbRetail, @NonNull RadioButton rbTiktok,
      @NonNull RadioButton rbWechat, @NonNull RadioButton rbWholesale,
      @NonNull RadioButton rbWoman, @NonNull RadioGroup rgCertificates,
      @NonNull RadioGroup rgCustomerType, @NonNull RadioGroup rgSex,
      @NonNull TableRow trBuyInvoice, @NonNull TableRow trBuyTime, @NonNull TableRow trCarEnginNo,
      @NonNull TableRow trCarVin, @NonNull TextView tvCarEnginNo, @NonNull EditText tvCarVin,
      @NonNull TextView tvCustomerFromTitle, @NonNull TextView tvDriverEnd,
      @NonNull TextView tvDriverFront, @NonNull TextView tvDriverOther,
      @NonNull TextView tvDriverStart, @NonNull TextView tvIdCardBack,
      @NonNull TextView tvIdCardEnd, @NonNull TextView tvIdCardFace,
      @NonNull TextView tvIdCardStart, @NonNull TextView tvInvoiceImg,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvInvoiceTime,
      @NonNull TextView tvOrderTypeTitle, @NonNull TextView tvSexTitle) {
    // Swapping two arguments of the same type, such as cllNation and cllNationality, still
    // compiles but stores each view in the other's field. Any change to the parameter list must
    // therefore be matched by the argument order in bind.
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
    this.ivInvoice = ivInvoice;
    this.llDriver = llDriver;
    this.llDriverFrontDel = llDriverFrontDel;
    this.llDriverOtherDel = llDriverOtherDel;
    this.llIdCard = llIdCard;
    this.llIdCardBackDel = llIdCardBackDel;
    this.llIdCardFaceDel = llIdCardFaceDel;
    this.rgCertificates = rgCertificates;
    this.rgCustomerType = rgCustomerType;
    this.rgSex = rgSex;
    this.tvCarEnginNo = tvCarEnginNo;
    this.tvCarVin = tvCarVin;
    this.tvCustomerFromTitle = tvCustomerFromTitle;
    this.tvDriverEnd = tvDriverEnd;
    this.tvDriverStart = tvDriverStart;
    this.tvIdCardEnd = tvIdCardEnd;
    this.tvIdCardStart = tvIdCardStart;
    this.tvInvoiceImg = tvInvoiceImg;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvOrderTypeTitle = tvOrderTypeTitle;
    this.tvSexTitle = tvSexTitle;
  }

  /**
   * Builds an instance from an inflated root view by running 69 lookups. rootView must be a
   * NestedScrollView, because the return casts it. Any other root makes that cast throw
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static BuyerInfoFormBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return with break. Falling out of the
    // block therefore always means some lookup returned null, and id still holds the id used by
    // that lookup.
    missingId: {
      // Each step assigns id before calling findViewById, never after, so the code below the block
      // reports the lookup that just failed. Moving an assignment after its call would report the
      // previous view instead.
      id = R.id.btnSave;
      // findViewById matches the root itself or any of its descendants, so a required view may sit
      // at any depth inside the scroll view.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The lookups run in the order written, which decides which view is reported when several
      // are missing. If both celName and tvSexTitle are absent, the message names celName because
      // its lookup comes first.
      id = R.id.buyTabLayout;
      TableLayout buyTabLayout = rootView.findViewById(id);
      if (buyTabLayout == null) {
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

      id = R.id.ivInvoice;
      ImageView ivInvoice = rootView.findViewById(id);
      if (ivInvoice == null) {
        break missingId;
      }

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

      // Each RadioButton lookup is as strict as the others. A layout without R.id.rbArrival makes
      // bind throw here, with that id in the message.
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

      // The four TableRow lookups are also required. A layout that drops any of these rows fails
      // bind even if every field view is present.
      id = R.id.trBuyInvoice;
      TableRow trBuyInvoice = rootView.findViewById(id);
      if (trBuyInvoice == null) {
        break missingId;
      }

      id = R.id.trBuyTime;
      TableRow trBuyTime = rootView.findViewById(id);
      if (trBuyTime == null) {
        break missingId;
      }

      id = R.id.trCarEnginNo;
      TableRow trCarEnginNo = rootView.findViewById(id);
      if (trCarEnginNo == null) {
        break missingId;
      }

      id = R.id.trCarVin;
      TableRow trCarVin = rootView.findViewById(id);
      if (trCarVin == null) {
        break missingId;
      }

      id = R.id.tvCarEnginNo;
      TextView tvCarEnginNo = rootView.findViewById(id);
      if (tvCarEnginNo == null) {
        break missingId;
      }

      // This local is typed EditText, so a plain TextView under R.id.tvCarVin fails with
      // ClassCastException at this assignment instead of being reported as missing.
      id = R.id.tvCarVin;
      EditText tvCarVin = rootView.findViewById(id);
      if (tvCarVin == null) {
        break missingId;
      }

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

      id = R.id.tvInvoiceImg;
      TextView tvInvoiceImg = rootView.findViewById(id);
      if (tvInvoiceImg == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNo;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTime;
      TextView tvInvoiceTime = rootView.findViewById(id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeTitle;
      TextView tvOrderTypeTitle = rootView.findViewById(id);
      if (tvOrderTypeTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 69 views were found and none
      // is null.
      id = R.id.tvSexTitle;
      TextView tvSexTitle = rootView.findViewById(id);
      if (tvSexTitle == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly. The
      // NestedScrollView cast happens only here, after all null checks have passed.
      return new BuyerInfoFormBinding((NestedScrollView) rootView, btnSave, buyTabLayout, celLabel,
          celName, celPhone, cllAddress, cllBirthDay, cllDateOfDriver, cllDriverAddress,
          cllDriverBirthDay, cllDriverNo, cllIdCardBirthDay, cllIdCardNo, cllIssuingUnit, cllNation,
          cllNationality, cllSignIn, cllVehicleType, flDriverFront, flDriverOther, flIdCardBack,
          flIdCardFace, frgOrigin, ivDriverFront, ivDriverOther, ivIdCardBack, ivIdCardFace,
          ivInvoice, llDriver, llDriverFrontDel, llDriverOtherDel, llIdCard, llIdCardBackDel,
          llIdCardFaceDel, rbArrival, rbCloudMoto, rbDriver, rbIdCard, rbMan, rbMotoFine,
          rbRedBook, rbRetail, rbTiktok, rbWechat, rbWholesale, rbWoman, rgCertificates,
          rgCustomerType, rgSex, trBuyInvoice, trBuyTime, trCarEnginNo, trCarVin, tvCarEnginNo,
          tvCarVin, tvCustomerFromTitle, tvDriverEnd, tvDriverFront, tvDriverOther, tvDriverStart,
          tvIdCardBack, tvIdCardEnd, tvIdCardFace, tvIdCardStart, tvInvoiceImg, tvInvoiceNo,
          tvInvoiceTime, tvOrderTypeTitle, tvSexTitle);
    }
    // Reached only through a break, with id set by the failed step. getResourceName turns the
    // integer into the package:type/entry form so the message shows a readable name. It can itself
    // throw Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so code that handles a missing view must catch
    // that type. For example, a layout lacking R.id.tvSexTitle passes the first 68 lookups, fails
    // on the last, and the message ends with the entry name tvSexTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
