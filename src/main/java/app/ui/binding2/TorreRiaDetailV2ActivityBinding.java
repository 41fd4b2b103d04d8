/*
 * Wraps an already inflated order-detail screen whose root is a LinearLayout, keeping one final
 * reference per view so callers avoid repeated findViewById calls. bind is the only way to get an
 * instance. It looks up each id in the order listed, hands the five container views to the nested
 * DetailV2 binding classes, and passes everything to the private constructor. The shared find
 * helper turns any missing id into an immediate NullPointerException, so a partly built binding
 * never escapes. Nothing is cached between calls, and each bind call repeats every lookup.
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
 * Hand-written view binding (layout online_quotation_detail_v2_activity); bind looks up every view by id.
 */
public final class TorreRiaDetailV2ActivityBinding {
  /**
   * Same object as the view passed to bind, kept as its concrete LinearLayout type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout orderStateLayout;

  @NonNull
  public final ImageView orderStateImage;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout rejectReasonLayout;

  @NonNull
  public final TextView rejectReasonText;

  /**
   * layoutInfo and layoutDetail are two separate instances of one nested binding class, each built
   * from its own container id.
   */
  @NonNull
  public final DetailV2SectionBinding layoutInfo;

  @NonNull
  public final DetailV2SectionBinding layoutDetail;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView redTimeText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView sourceText;

  /**
   * Each of the three nested bindings below comes from bind calling that class's own bind on the
   * container view found for it.
   */
  @NonNull
  public final DetailV2EquipmentBinding layoutEquipment;

  @NonNull
  public final DetailV2CarBinding layoutCar;

  @NonNull
  public final DetailV2PartsBinding layoutParts;

  @NonNull
  public final LinearLayout layoutBilling;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final Button btnBilling;

  @NonNull
  public final LinearLayout layoutSale;

  @NonNull
  public final TextView tvSaleTotalPrice;

  @NonNull
  public final TextView saleDiscountPriceText;

  @NonNull
  public final TextView tvSaleRetailPrice;

  @NonNull
  public final Button saleCancelButton;

  @NonNull
  public final Button saleEditButton;

  @NonNull
  public final Button saleHandleButton;

  private TorreRiaDetailV2ActivityBinding(@NonNull LinearLayout root, @NonNull LinearLayout orderStateLayout, @NonNull ImageView orderStateImage, @NonNull TextView orderStateText, @NonNull ImageView stateImage, @NonNull LinearLayout rejectReasonLayout, @NonNull TextView rejectReasonText, @NonNull DetailV2SectionBinding layoutInfo, @NonNull DetailV2SectionBinding layoutDetail, @NonNull TextView orderTypeText, @NonNull TextView orderNoText, @NonNull TextView orderTimeText, @NonNull TextView redTimeText, @NonNull TextView customerNameText, @NonNull TextView sexText, @NonNull TextView phoneText, @NonNull TextView wechatText, @NonNull TextView sourceText, @NonNull DetailV2EquipmentBinding layoutEquipment, @NonNull DetailV2CarBinding layoutCar, @NonNull DetailV2PartsBinding layoutParts, @NonNull LinearLayout layoutBilling, @NonNull TextView tvTotalPrice, @NonNull TextView discountPriceText, @NonNull TextView tvRetailPrice, @NonNull Button btnBilling, @NonNull LinearLayout layoutSale, @NonNull TextView tvSaleTotalPrice, @NonNull TextView saleDiscountPriceText, @NonNull TextView tvSaleRetailPrice, @NonNull Button saleCancelButton, @NonNull Button saleEditButton, @NonNull Button saleHandleButton) {
    this.root = root;
    this.orderStateLayout = orderStateLayout;
    this.orderStateImage = orderStateImage;
    this.orderStateText = orderStateText;
    this.stateImage = stateImage;
    this.rejectReasonLayout = rejectReasonLayout;
    this.rejectReasonText = rejectReasonText;
    this.layoutInfo = layoutInfo;
    this.layoutDetail = layoutDetail;
    this.orderTypeText = orderTypeText;
    this.orderNoText = orderNoText;
    this.orderTimeText = orderTimeText;
    this.redTimeText = redTimeText;
    this.customerNameText = customerNameText;
    this.sexText = sexText;
    this.phoneText = phoneText;
    this.wechatText = wechatText;
    this.sourceText = sourceText;
    this.layoutEquipment = layoutEquipment;
    this.layoutCar = layoutCar;
    this.layoutParts = layoutParts;
    this.layoutBilling = layoutBilling;
    this.tvTotalPrice = tvTotalPrice;
    this.discountPriceText = discountPriceText;
    this.tvRetailPrice = tvRetailPrice;
    this.btnBilling = btnBilling;
    this.layoutSale = layoutSale;
    this.tvSaleTotalPrice = tvSaleTotalPrice;
    this.saleDiscountPriceText = saleDiscountPriceText;
    this.tvSaleRetailPrice = tvSaleRetailPrice;
    this.saleCancelButton = saleCancelButton;
    this.saleEditButton = saleEditButton;
    this.saleHandleButton = saleHandleButton;
  }

  /**
   * Returns the same object as the public root field, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run top to bottom and stop at the first missing id, so the message names only that id.
   * For example, if layoutCar is absent, layoutInfo through layoutEquipment have already been
   * found and the exception names layoutCar. A view of the wrong class fails with
   * ClassCastException at its assignment here, because find's V is erased to View.
   */
  @NonNull
  public static TorreRiaDetailV2ActivityBinding bind(@NonNull View rootView) {
    LinearLayout orderStateLayout = find(rootView, R.id.orderStateLayout, "orderStateLayout");
    ImageView orderStateImage = find(rootView, R.id.orderStateImage, "orderStateImage");
    TextView orderStateText = find(rootView, R.id.orderStateText, "orderStateText");
    ImageView stateImage = find(rootView, R.id.stateImage, "stateImage");
    LinearLayout rejectReasonLayout = find(rootView, R.id.rejectReasonLayout, "rejectReasonLayout");
    TextView rejectReasonText = find(rootView, R.id.rejectReasonText, "rejectReasonText");
    // The container is found first and then given to the nested bind; which views are looked up
    // inside it is up to DetailV2SectionBinding.
    DetailV2SectionBinding layoutInfo = DetailV2SectionBinding.bind(find(rootView, R.id.layoutInfo, "layoutInfo"));
    DetailV2SectionBinding layoutDetail = DetailV2SectionBinding.bind(find(rootView, R.id.layoutDetail, "layoutDetail"));
    TextView orderTypeText = find(rootView, R.id.orderTypeText, "orderTypeText");
    TextView orderNoText = find(rootView, R.id.orderNoText, "orderNoText");
    TextView orderTimeText = find(rootView, R.id.orderTimeText, "orderTimeText");
    TextView redTimeText = find(rootView, R.id.redTimeText, "redTimeText");
    TextView customerNameText = find(rootView, R.id.customerNameText, "customerNameText");
    TextView sexText = find(rootView, R.id.sexText, "sexText");
    TextView phoneText = find(rootView, R.id.phoneText, "phoneText");
    TextView wechatText = find(rootView, R.id.wechatText, "wechatText");
    TextView sourceText = find(rootView, R.id.sourceText, "sourceText");
    DetailV2EquipmentBinding layoutEquipment = DetailV2EquipmentBinding.bind(find(rootView, R.id.layoutEquipment, "layoutEquipment"));
    DetailV2CarBinding layoutCar = DetailV2CarBinding.bind(find(rootView, R.id.layoutCar, "layoutCar"));
    DetailV2PartsBinding layoutParts = DetailV2PartsBinding.bind(find(rootView, R.id.layoutParts, "layoutParts"));
    LinearLayout layoutBilling = find(rootView, R.id.layoutBilling, "layoutBilling");
    TextView tvTotalPrice = find(rootView, R.id.tvTotalPrice, "tvTotalPrice");
    TextView discountPriceText = find(rootView, R.id.discountPriceText, "discountPriceText");
    TextView tvRetailPrice = find(rootView, R.id.tvRetailPrice, "tvRetailPrice");
    Button btnBilling = find(rootView, R.id.btnBilling, "btnBilling");
    LinearLayout layoutSale = find(rootView, R.id.layoutSale, "layoutSale");
    TextView tvSaleTotalPrice = find(rootView, R.id.tvSaleTotalPrice, "tvSaleTotalPrice");
    TextView saleDiscountPriceText = find(rootView, R.id.saleDiscountPriceText, "saleDiscountPriceText");
    TextView tvSaleRetailPrice = find(rootView, R.id.tvSaleRetailPrice, "tvSaleRetailPrice");
    // The three sale buttons are looked up under btnSaleCancel, btnSaleEdit and btnSaleHandle, and
    // those ids, not the field names, appear in the error message and must be searched for in the
    // layout.
    Button saleCancelButton = find(rootView, R.id.btnSaleCancel, "btnSaleCancel");
    Button saleEditButton = find(rootView, R.id.btnSaleEdit, "btnSaleEdit");
    Button saleHandleButton = find(rootView, R.id.btnSaleHandle, "btnSaleHandle");
    // The cast reuses rootView as the root field; a root of any other class throws
    // ClassCastException after all lookups have passed.
    return new TorreRiaDetailV2ActivityBinding((LinearLayout) rootView, orderStateLayout, orderStateImage, orderStateText, stateImage, rejectReasonLayout, rejectReasonText, layoutInfo, layoutDetail, orderTypeText, orderNoText, orderTimeText, redTimeText, customerNameText, sexText, phoneText, wechatText, sourceText, layoutEquipment, layoutCar, layoutParts, layoutBilling, tvTotalPrice, discountPriceText, tvRetailPrice, btnBilling, layoutSale, tvSaleTotalPrice, saleDiscountPriceText, tvSaleRetailPrice, saleCancelButton, saleEditButton, saleHandleButton);
  }

  /**
   * Generic in V so each call site gets its view type by inference; inside, V erases to View, so
   * no type check happens here. The name argument only feeds the message and is matched to the id
   * by hand, since nothing ties the two together.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      // Throwing instead of returning null keeps every public field non-null once bind returns.
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
