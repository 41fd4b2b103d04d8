/*
 * Collects the views of a form rooted in a LinearLayout and exposes them as public final fields:
 * six buttons, a state image, a RecyclerView and many TextViews. bind makes twenty-five
 * findViewById calls in a fixed sequence and casts each result to the type its field expects. It
 * leaves the labeled block on the first null. The shared tail turns the last attempted ID into its
 * resource name and throws, so any instance returned by bind has non-null views in every field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * The class is final and its fields are final, so an instance fixes the views found at bind time.
 * A newly inflated layout needs a new instance from bind.
 */
public final class VehicleApplyBinding {
  /**
   * bind requires each of the six Buttons. Leaving one out of the layout makes bind throw, while
   * setting it invisible does not, because findViewById ignores visibility.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConnectAgent;

  @NonNull
  public final Button btnConnectFactory;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivState;

  /**
   * rvFault is only located here. Neither its adapter nor its layout manager is set in this class,
   * so the caller must configure both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvFault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyUser;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEnginNo;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMotorModel;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOfficeCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvRoadType;

  @NonNull
  public final TextView tvSpeedType;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvWeatherType;

  /**
   * There are twenty-six parameters, with the root first and the rest in bind's lookup order. Most
   * are TextViews, so swapping two in a direct call compiles but fills the wrong fields.
   */
  public VehicleApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConnectAgent, @NonNull Button btnConnectFactory, @NonNull Button btnEdit,
      @NonNull Button btnReject, @NonNull Button btnSubmit, @NonNull ImageView ivState,
      @NonNull LinearLayout llRetail, @NonNull RecyclerView rvFault, @NonNull TextView tvAddress,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyUser,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEnginNo, @NonNull TextView tvMileage,
      @NonNull TextView tvMotorModel, @NonNull TextView tvNo, @NonNull TextView tvOfficeCode,
      @NonNull TextView tvPhone, @NonNull TextView tvPurchaseTime, @NonNull TextView tvRoadType,
      @NonNull TextView tvSpeedType, @NonNull TextView tvUseType, @NonNull TextView tvVin,
      @NonNull TextView tvWeatherType) {
    this.btnCancel = btnCancel;
    this.btnConnectAgent = btnConnectAgent;
    this.btnConnectFactory = btnConnectFactory;
    this.btnEdit = btnEdit;
    this.btnReject = btnReject;
    this.btnSubmit = btnSubmit;
    this.ivState = ivState;
    this.rvFault = rvFault;
    this.tvAddress = tvAddress;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyUser = tvApplyUser;
    this.tvCustomerName = tvCustomerName;
    this.tvEnginNo = tvEnginNo;
    this.tvMileage = tvMileage;
    this.tvMotorModel = tvMotorModel;
    this.tvNo = tvNo;
    this.tvOfficeCode = tvOfficeCode;
    this.tvPhone = tvPhone;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvRoadType = tvRoadType;
    this.tvSpeedType = tvSpeedType;
    this.tvUseType = tvUseType;
    this.tvVin = tvVin;
    this.tvWeatherType = tvWeatherType;
  }

  @NonNull
  public static VehicleApplyBinding bind(@NonNull View rootView) {
    int id;
    // The label doubles as the error exit. Any lookup that returns null breaks out here and skips
    // the constructor call entirely.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConnectAgent;
      Button btnConnectAgent = (Button) rootView.findViewById(id);
      if (btnConnectAgent == null) {
        break missingId;
      }

      id = R.id.btnConnectFactory;
      Button btnConnectFactory = (Button) rootView.findViewById(id);
      if (btnConnectFactory == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = (Button) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = (Button) rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // ivState must be an ImageView. Another view type under this ID throws ClassCastException at
      // this cast, not the missing-view error.
      id = R.id.ivState;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llRetail;
      // llRetail is as required as every other view. A layout without it fails bind here, and the
      // cast also requires it to stay a LinearLayout.
      LinearLayout llRetail = (LinearLayout) rootView.findViewById(id);
      if (llRetail == null) {
        break missingId;
      }

      id = R.id.rvFault;
      // The cast needs the androidx RecyclerView. A view of any other type with ID rvFault throws
      // ClassCastException on this line.
      RecyclerView rvFault = (RecyclerView) rootView.findViewById(id);
      if (rvFault == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = (TextView) rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyUser;
      TextView tvApplyUser = (TextView) rootView.findViewById(id);
      if (tvApplyUser == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEnginNo;
      TextView tvEnginNo = (TextView) rootView.findViewById(id);
      if (tvEnginNo == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = (TextView) rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMotorModel;
      TextView tvMotorModel = (TextView) rootView.findViewById(id);
      if (tvMotorModel == null) {
        break missingId;
      }

      // The TextView lookups run in a fixed sequence. If tvNo and later views are all absent, only
      // tvNo appears in the error.
      id = R.id.tvNo;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOfficeCode;
      TextView tvOfficeCode = (TextView) rootView.findViewById(id);
      if (tvOfficeCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTime;
      TextView tvPurchaseTime = (TextView) rootView.findViewById(id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      id = R.id.tvRoadType;
      TextView tvRoadType = (TextView) rootView.findViewById(id);
      if (tvRoadType == null) {
        break missingId;
      }

      id = R.id.tvSpeedType;
      TextView tvSpeedType = (TextView) rootView.findViewById(id);
      if (tvSpeedType == null) {
        break missingId;
      }

      id = R.id.tvUseType;
      TextView tvUseType = (TextView) rootView.findViewById(id);
      if (tvUseType == null) {
        break missingId;
      }

      id = R.id.tvVin;
      TextView tvVin = (TextView) rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tvWeatherType;
      TextView tvWeatherType = (TextView) rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root cast then requires rootView
      // itself to be a LinearLayout.
      return new VehicleApplyBinding((LinearLayout) rootView, btnCancel, btnConnectAgent,
          btnConnectFactory, btnEdit, btnReject, btnSubmit, ivState, llRetail, rvFault, tvAddress,
          tvApplyTime, tvApplyUser, tvCustomerName, tvEnginNo, tvMileage, tvMotorModel, tvNo,
          tvOfficeCode, tvPhone, tvPurchaseTime, tvRoadType, tvSpeedType, tvUseType, tvVin,
          tvWeatherType);
    }
    // id is the last value assigned: R.id.tvVin if the first twenty-three views exist and tvVin
    // does not. getResourceName expands it to the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name. A missing view therefore
    // surfaces as a NullPointerException, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
