/*
 * Wraps one inflated order card in an object of typed view references. The static bind method
 * walks a fixed list of seventeen IDs under the given root and casts each result to its declared
 * type. On the first null it jumps out of a labelled block and builds an error from that ID's
 * resource name. Only when every lookup succeeds does it cast the root to FrameLayout and pass
 * everything to the constructor, which copies the children into public final fields. The fields
 * point at the same view objects that live in the hierarchy, and the binding holds no other state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds direct references to the child views of an order card whose root is a FrameLayout, so
 * callers can reach each view without searching the tree again.
 */
public final class OnlineOrderItemSingleSkuBinding {
  /**
   * bind casts to RoundImageView explicitly, so a layout that gives this ID to a plain ImageView
   * fails there with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivWholesale;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRetailAmount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final View vStateDot;

  /**
   * Every view must be non-null; bind() checks each one before it calls this constructor. The root
   * view is accepted here but is not kept in a field.
   */
  public OnlineOrderItemSingleSkuBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivGoodsCover, @NonNull ImageView ivReject,
      @NonNull ImageView ivWholesale, @NonNull TextView tvAmount, @NonNull TextView tvCreateName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount,
      @NonNull TextView tvRetailAmount, @NonNull TextView tvSpec, @NonNull TextView tvState,
      @NonNull TextView tvTotalNumber, @NonNull View vStateDot) {
    // Nothing is checked here: @NonNull is only an annotation, so a caller that builds the binding
    // directly and passes null leaves that field null despite its annotation.
    this.ivGoodsCover = ivGoodsCover;
    this.ivReject = ivReject;
    this.ivWholesale = ivWholesale;
    this.tvAmount = tvAmount;
    this.tvCreateName = tvCreateName;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvRetailAmount = tvRetailAmount;
    this.tvSpec = tvSpec;
    this.tvState = tvState;
    this.tvTotalNumber = tvTotalNumber;
    // No reference to rootView is kept, so a caller that needs the root must hold on to the view
    // it passed to bind.
    this.vStateDot = vStateDot;
  }

  /**
   * Looks up every required child of rootView by ID and wraps them in one binding. Throws
   * NullPointerException naming the first ID that is not found. Throws ClassCastException if a
   * found view, or the root itself, is not of the expected type.
   */
  @NonNull
  public static OnlineOrderItemSingleSkuBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the shared error path below. Checks run in
    // declaration order, so only the first missing ID is reported.
    missingId: {
      // Each step assigns id before the lookup; if the two were swapped, a failed lookup would
      // report the previous view's ID instead of its own.
      id = R.id.ivGoodsCover;
      // findViewById searches rootView and all of its descendants and returns the first match. A
      // duplicate ID in the layout therefore binds whichever view it reaches first.
      RoundImageView ivGoodsCover = (RoundImageView) rootView.findViewById(id);
      // A null here means no view in the tree carries this ID; the break skips every later lookup
      // and the constructor call.
      if (ivGoodsCover == null) {
        break missingId;
      }

      // This lookup and the next use a plain ImageView cast, so any ImageView subclass satisfies
      // them.
      id = R.id.ivReject;
      ImageView ivReject = (ImageView) rootView.findViewById(id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ivWholesale;
      ImageView ivWholesale = (ImageView) rootView.findViewById(id);
      if (ivWholesale == null) {
        break missingId;
      }

      // From here on every lookup is cast to TextView, so any TextView subclass, such as Button,
      // is accepted for these IDs.
      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = (TextView) rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = (TextView) rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvRetailAmount;
      TextView tvRetailAmount = (TextView) rootView.findViewById(id);
      if (tvRetailAmount == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = (TextView) rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = (TextView) rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.vStateDot;
      // Typed as a plain View, so any view class with this ID is accepted and no cast can fail.
      View vStateDot = rootView.findViewById(id);
      // This is the last check; passing it means all seventeen children exist and only the root
      // cast remains.
      if (vStateDot == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a FrameLayout fails with
      // ClassCastException, even when every child was found.
      return new OnlineOrderItemSingleSkuBinding((FrameLayout) rootView, ivGoodsCover, ivReject, ivWholesale,
          tvAmount, tvCreateName, tvCustomerName, tvCustomerPhone, tvDiscountAmount, tvGoodsName,
          tvOrderNo, tvOrderTime, tvPayAmount, tvRetailAmount, tvSpec, tvState, tvTotalNumber,
          vStateDot);
    }
    // getResourceName turns the numeric ID into a readable "package:type/name" string for the
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name. For example, if tvSpec is missing,
    // the text after the prefix has the form package:id/tvSpec. NullPointerException serves only
    // as the failure signal; no null is dereferenced here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
