/*
 * Gives typed access to a quotation detail screen under a LinearLayout root. The screen has an
 * order-state header, two section bindings, order and customer text fields, equipment, car and
 * parts child bindings, and two action areas. The billing area has three price texts and a billing
 * button; the sale area has its own three price texts and cancel, edit and handle buttons. bind
 * resolves each id, passes each included view to that child's bind, and builds the binding only
 * after every lookup succeeds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_activity); bind looks up every view by id.
 */
public final class TorreRiaDetailActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout orderStateLayout;

  @NonNull
  public final ImageView orderStateIcon;

  @NonNull
  public final TextView orderStateText;

  /**
   * Bound from R.id.infoSection; secondarySection uses the same binding class but a different id,
   * so the two are separate instances over separate views.
   */
  @NonNull
  public final DetailV1SectionBinding infoSection;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTime;

  /**
   * A second ImageView next to orderStateIcon; both are looked up by their own ids, so they are
   * different views.
   */
  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView redTime;

  @NonNull
  public final DetailV1SectionBinding secondarySection;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView source;

  /**
   * Built by passing the view at R.id.equipmentInfo to DetailV1EquipmentBinding.bind; carInfo and
   * partsInfo follow the same pattern with their own ids.
   */
  @NonNull
  public final DetailV1EquipmentBinding equipmentInfo;

  @NonNull
  public final DetailV1CarBinding carInfo;

  @NonNull
  public final DetailV1PartsBinding partsInfo;

  /**
   * Billing-area views: totalPrice, discountPrice and retailPrice are separate TextViews from the
   * sale-area ones, so each area's prices must be set on its own fields.
   */
  @NonNull
  public final LinearLayout billingContainer;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView retailPrice;

  /**
   * The field name differs from its id: it is found by R.id.btnBilling.
   */
  @NonNull
  public final Button billingButton;

  /**
   * The sale area uses ids saleTotalPrice, saleDiscountPrice and saleRetailPrice, so its texts
   * never alias the billing-area ones.
   */
  @NonNull
  public final LinearLayout saleActionContainer;

  @NonNull
  public final TextView saleTotalPrice;

  @NonNull
  public final TextView saleDiscountPrice;

  @NonNull
  public final TextView saleRetailPrice;

  /**
   * The three sale buttons are found by R.id.btnSaleCancel, R.id.btnSaleEdit and
   * R.id.btnSaleHandle; the field names drop the btn prefix.
   */
  @NonNull
  public final Button saleCancelButton;

  @NonNull
  public final Button saleEditButton;

  @NonNull
  public final Button saleHandleButton;

  private TorreRiaDetailActivityBinding(@NonNull LinearLayout root, @NonNull LinearLayout orderStateLayout, @NonNull ImageView orderStateIcon, @NonNull TextView orderStateText, @NonNull DetailV1SectionBinding infoSection, @NonNull TextView orderTypeText, @NonNull TextView orderNo, @NonNull TextView orderTime, @NonNull ImageView stateIcon, @NonNull TextView redTime, @NonNull DetailV1SectionBinding secondarySection, @NonNull TextView customerName, @NonNull TextView sex, @NonNull TextView phone, @NonNull TextView wechat, @NonNull TextView source, @NonNull DetailV1EquipmentBinding equipmentInfo, @NonNull DetailV1CarBinding carInfo, @NonNull DetailV1PartsBinding partsInfo, @NonNull LinearLayout billingContainer, @NonNull TextView totalPrice, @NonNull TextView discountPrice, @NonNull TextView retailPrice, @NonNull Button billingButton, @NonNull LinearLayout saleActionContainer, @NonNull TextView saleTotalPrice, @NonNull TextView saleDiscountPrice, @NonNull TextView saleRetailPrice, @NonNull Button saleCancelButton, @NonNull Button saleEditButton, @NonNull Button saleHandleButton) {
    this.root = root;
    this.orderStateLayout = orderStateLayout;
    this.orderStateIcon = orderStateIcon;
    this.orderStateText = orderStateText;
    this.infoSection = infoSection;
    this.orderTypeText = orderTypeText;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.stateIcon = stateIcon;
    this.redTime = redTime;
    this.secondarySection = secondarySection;
    this.customerName = customerName;
    this.sex = sex;
    this.phone = phone;
    this.wechat = wechat;
    this.source = source;
    this.equipmentInfo = equipmentInfo;
    this.carInfo = carInfo;
    this.partsInfo = partsInfo;
    this.billingContainer = billingContainer;
    this.totalPrice = totalPrice;
    this.discountPrice = discountPrice;
    this.retailPrice = retailPrice;
    this.billingButton = billingButton;
    this.saleActionContainer = saleActionContainer;
    this.saleTotalPrice = saleTotalPrice;
    this.saleDiscountPrice = saleDiscountPrice;
    this.saleRetailPrice = saleRetailPrice;
    this.saleCancelButton = saleCancelButton;
    this.saleEditButton = saleEditButton;
    this.saleHandleButton = saleHandleButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A failure inside any child bind propagates out of this method, so either every field,
   * including the child bindings, is set, or no binding is returned.
   */
  @NonNull
  public static TorreRiaDetailActivityBinding bind(@NonNull View rootView) {
    LinearLayout orderStateLayout = find(rootView, R.id.orderStateLayout, "orderStateLayout");
    ImageView orderStateIcon = find(rootView, R.id.orderStateIcon, "orderStateIcon");
    TextView orderStateText = find(rootView, R.id.orderStateText, "orderStateText");
    // The lookup by R.id.infoSection runs first so a missing include is reported by name; the
    // child bind then searches only inside the view it is given.
    DetailV1SectionBinding infoSection = DetailV1SectionBinding.bind(find(rootView, R.id.infoSection, "infoSection"));
    TextView orderTypeText = find(rootView, R.id.orderTypeText, "orderTypeText");
    TextView orderNo = find(rootView, R.id.orderNo, "orderNo");
    TextView orderTime = find(rootView, R.id.orderTime, "orderTime");
    ImageView stateIcon = find(rootView, R.id.stateIcon, "stateIcon");
    TextView redTime = find(rootView, R.id.redTime, "redTime");
    DetailV1SectionBinding secondarySection = DetailV1SectionBinding.bind(find(rootView, R.id.secondarySection, "secondarySection"));
    TextView customerName = find(rootView, R.id.customerName, "customerName");
    TextView sex = find(rootView, R.id.sex, "sex");
    TextView phone = find(rootView, R.id.phone, "phone");
    TextView wechat = find(rootView, R.id.wechat, "wechat");
    TextView source = find(rootView, R.id.source, "source");
    DetailV1EquipmentBinding equipmentInfo = DetailV1EquipmentBinding.bind(find(rootView, R.id.equipmentInfo, "equipmentInfo"));
    DetailV1CarBinding carInfo = DetailV1CarBinding.bind(find(rootView, R.id.carInfo, "carInfo"));
    DetailV1PartsBinding partsInfo = DetailV1PartsBinding.bind(find(rootView, R.id.partsInfo, "partsInfo"));
    LinearLayout billingContainer = find(rootView, R.id.billingContainer, "billingContainer");
    TextView totalPrice = find(rootView, R.id.totalPrice, "totalPrice");
    TextView discountPrice = find(rootView, R.id.discountPrice, "discountPrice");
    TextView retailPrice = find(rootView, R.id.retailPrice, "retailPrice");
    // The name passed to find is the id name btnBilling, not the field name, so error messages
    // match the ids and not the field names.
    Button billingButton = find(rootView, R.id.btnBilling, "btnBilling");
    LinearLayout saleActionContainer = find(rootView, R.id.saleActionContainer, "saleActionContainer");
    TextView saleTotalPrice = find(rootView, R.id.saleTotalPrice, "saleTotalPrice");
    TextView saleDiscountPrice = find(rootView, R.id.saleDiscountPrice, "saleDiscountPrice");
    TextView saleRetailPrice = find(rootView, R.id.saleRetailPrice, "saleRetailPrice");
    Button saleCancelButton = find(rootView, R.id.btnSaleCancel, "btnSaleCancel");
    Button saleEditButton = find(rootView, R.id.btnSaleEdit, "btnSaleEdit");
    Button saleHandleButton = find(rootView, R.id.btnSaleHandle, "btnSaleHandle");
    return new TorreRiaDetailActivityBinding((LinearLayout) rootView, orderStateLayout, orderStateIcon, orderStateText, infoSection, orderTypeText, orderNo, orderTime, stateIcon, redTime, secondarySection, customerName, sex, phone, wechat, source, equipmentInfo, carInfo, partsInfo, billingContainer, totalPrice, discountPrice, retailPrice, billingButton, saleActionContainer, saleTotalPrice, saleDiscountPrice, saleRetailPrice, saleCancelButton, saleEditButton, saleHandleButton);
  }

  /**
   * Generic lookup shared by every field: the caller's declared type decides the cast, and a
   * missing id becomes a NullPointerException naming that id.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
