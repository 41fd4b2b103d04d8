/*
 * Binds a sale order detail screen rooted in a LinearLayout. The screen holds action buttons,
 * state icons, customer and order texts, two sets of price texts, and three included sub-layouts
 * for car, equipment and parts, each wrapped in its own binding. bind walks twenty-nine ids in one
 * fixed sequence. Each plain view is looked up and null-checked, while each included layout is
 * first found as a View and then passed to its binding class's bind. The first lookup that returns
 * null stops the walk and throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class SaleOrderDetailBinding {
  /**
   * This class sets no listeners or text on any view; whoever holds the binding attaches behaviour
   * to these buttons and fills the fields.
   */
  @NonNull
  public final Button billingButton;

  @NonNull
  public final Button saleCancelButton;

  @NonNull
  public final Button saleEditButton;

  @NonNull
  public final Button saleHandleButton;

  @NonNull
  public final ConstraintLayout torreRiaLayout;

  @NonNull
  public final ImageView orderStateIcon;

  @NonNull
  public final ImageView stateIcon;

  /**
   * Binding for the included car layout, built by VehiclePriceBinding.bind from the view found
   * under R.id.layoutCar. Its fields therefore reach into that sub-layout rather than this root.
   */
  @NonNull
  public final VehiclePriceBinding carInfo;

  /**
   * Binding for the included equipment layout, built by DiscountDetailBinding.bind from the view
   * found under R.id.layoutEquipment.
   */
  @NonNull
  public final DiscountDetailBinding equipmentInfo;

  /**
   * Binding for the included parts layout, built by OrderAmountBinding.bind from the view found
   * under R.id.layoutParts.
   */
  @NonNull
  public final OrderAmountBinding partsInfo;

  @NonNull
  public final LinearLayout orderStateLayout;

  @NonNull
  public final LinearLayout saleOrderLayout;

  @NonNull
  public final TextView customerName;

  /**
   * This field, retailPrice and totalPrice come from tvDiscountPrice, tvRetailPrice and
   * tvTotalPrice. The sale-prefixed price fields come from the separate tvSale ids, so the two
   * sets are distinct views.
   */
  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView redTime;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView saleDiscountPrice;

  @NonNull
  public final TextView saleRetailPrice;

  @NonNull
  public final TextView saleTotalPrice;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView wechat;

  /**
   * Parameters arrive in the same order bind finds the views. Many share the type TextView, so
   * swapping two arguments in the call at the end of bind would still compile but wire the wrong
   * views. Any added view must be placed consistently in the parameter list, the assignments and
   * that call.
   */
  public SaleOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button billingButton,
      @NonNull Button saleCancelButton, @NonNull Button saleEditButton,
      @NonNull Button saleHandleButton, @NonNull ConstraintLayout torreRiaLayout,
      @NonNull ImageView orderStateIcon, @NonNull ImageView stateIcon, @NonNull ImageView topBgIcon,
      @NonNull VehiclePriceBinding carInfo, @NonNull DiscountDetailBinding equipmentInfo,
      @NonNull OrderAmountBinding partsInfo, @NonNull LinearLayout orderStateLayout,
      @NonNull LinearLayout saleOrderLayout, @NonNull TextView customerName,
      @NonNull TextView discountPrice, @NonNull TextView orderNo, @NonNull TextView orderStateText,
      @NonNull TextView orderTime, @NonNull TextView orderTypeText, @NonNull TextView phone,
      @NonNull TextView redTime, @NonNull TextView retailPrice,
      @NonNull TextView saleDiscountPrice, @NonNull TextView saleRetailPrice,
      @NonNull TextView saleTotalPrice, @NonNull TextView sex, @NonNull TextView source,
      @NonNull TextView totalPrice, @NonNull TextView wechat) {
    this.billingButton = billingButton;
    this.saleCancelButton = saleCancelButton;
    this.saleEditButton = saleEditButton;
    this.saleHandleButton = saleHandleButton;
    this.torreRiaLayout = torreRiaLayout;
    this.orderStateIcon = orderStateIcon;
    this.stateIcon = stateIcon;
    this.carInfo = carInfo;
    this.equipmentInfo = equipmentInfo;
    this.partsInfo = partsInfo;
    this.orderStateLayout = orderStateLayout;
    this.saleOrderLayout = saleOrderLayout;
    this.customerName = customerName;
    this.discountPrice = discountPrice;
    this.orderNo = orderNo;
    this.orderStateText = orderStateText;
    this.orderTime = orderTime;
    this.orderTypeText = orderTypeText;
    this.phone = phone;
    this.redTime = redTime;
    this.retailPrice = retailPrice;
    this.saleDiscountPrice = saleDiscountPrice;
    this.saleRetailPrice = saleRetailPrice;
    this.saleTotalPrice = saleTotalPrice;
    this.sex = sex;
    this.source = source;
    this.totalPrice = totalPrice;
    this.wechat = wechat;
  }

  /**
   * Expects the inflated root of this layout. When it returns, the result is never null, because
   * every path either reaches the constructor with all views found or throws.
   */
  public static SaleOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBilling;
      Button billingButton = rootView.findViewById(id);
      if (billingButton == null) {
        break missingId;
      }

      id = R.id.btnSaleCancel;
      Button saleCancelButton = rootView.findViewById(id);
      if (saleCancelButton == null) {
        break missingId;
      }

      id = R.id.btnSaleEdit;
      Button saleEditButton = rootView.findViewById(id);
      if (saleEditButton == null) {
        break missingId;
      }

      id = R.id.btnSaleHandle;
      Button saleHandleButton = rootView.findViewById(id);
      if (saleHandleButton == null) {
        break missingId;
      }

      id = R.id.clTorreRia;
      ConstraintLayout torreRiaLayout = rootView.findViewById(id);
      if (torreRiaLayout == null) {
        break missingId;
      }

      id = R.id.ivOrderState;
      ImageView orderStateIcon = rootView.findViewById(id);
      if (orderStateIcon == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView stateIcon = rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      // Checked like the others; a missing ivTopBg stops bind here, before any included layout is
      // bound.
      id = R.id.ivTopBg;
      ImageView topBgIcon = rootView.findViewById(id);
      if (topBgIcon == null) {
        break missingId;
      }

      // Included layouts are found as plain Views because only their root is needed here. The
      // nested bind then resolves that layout's own children from that root.
      id = R.id.layoutCar;
      View layoutCar = rootView.findViewById(id);
      if (layoutCar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates out
      // of this method ahead of any later missing id in this layout.
      VehiclePriceBinding carInfo = VehiclePriceBinding.bind(layoutCar);

      id = R.id.layoutEquipment;
      View layoutEquipment = rootView.findViewById(id);
      if (layoutEquipment == null) {
        break missingId;
      }
      DiscountDetailBinding equipmentInfo = DiscountDetailBinding.bind(layoutEquipment);

      id = R.id.layoutParts;
      View layoutParts = rootView.findViewById(id);
      if (layoutParts == null) {
        break missingId;
      }
      // This is the last nested binding. After it, only plain views of this layout are looked up.
      OrderAmountBinding partsInfo = OrderAmountBinding.bind(layoutParts);

      id = R.id.llOrderState;
      LinearLayout orderStateLayout = rootView.findViewById(id);
      if (orderStateLayout == null) {
        break missingId;
      }

      id = R.id.llSaleOrder;
      LinearLayout saleOrderLayout = rootView.findViewById(id);
      if (saleOrderLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView orderStateText = rootView.findViewById(id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView orderTypeText = rootView.findViewById(id);
      if (orderTypeText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvRedTime;
      TextView redTime = rootView.findViewById(id);
      if (redTime == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice;
      TextView retailPrice = rootView.findViewById(id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleDiscountPrice;
      TextView saleDiscountPrice = rootView.findViewById(id);
      if (saleDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleRetailPrice;
      TextView saleRetailPrice = rootView.findViewById(id);
      if (saleRetailPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleTotalPrice;
      TextView saleTotalPrice = rootView.findViewById(id);
      if (saleTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above. The root is cast to LinearLayout only
      // now, so a wrong root type surfaces as ClassCastException after all lookups have succeeded.
      return new SaleOrderDetailBinding((LinearLayout) rootView, billingButton, saleCancelButton,
          saleEditButton, saleHandleButton, torreRiaLayout, orderStateIcon, stateIcon,
          topBgIcon, carInfo, equipmentInfo, partsInfo, orderStateLayout, saleOrderLayout,
          customerName, discountPrice, orderNo, orderStateText, orderTime, orderTypeText, phone,
          redTime, retailPrice, saleDiscountPrice, saleRetailPrice, saleTotalPrice, sex, source,
          totalPrice, wechat);
    }
    // Example: if the car, equipment and parts layouts bind but llOrderState is absent, id was
    // last set to R.id.llOrderState. The message names that id, and none of the text views are
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
