/*
 * Binds an outbound order screen. It holds add product and confirm buttons, a rounded cover image,
 * an outbound label image, progress and product code layouts, a RecyclerView, and texts for
 * numbers, goods code, name and spec. bind checks fourteen IDs in a fixed order, each one only
 * after the previous lookup succeeded. It fails on the first missing ID with a
 * NullPointerException that names it. Every looked-up child is exposed as a field; only the root
 * is not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OutboundOrderBinding {
    /**
     * Found with IDs btnAddProduct and btnConfirm. The lookup is scoped to this root, so the same
     * btnConfirm ID used by another layout does not interfere.
     */
    public final Button addProductButton;

    public final Button confirmButton;

    /**
     * RoundImageView from the shared widget library, found with ID ivGoodsCover.
     */
    public final RoundImageView goodsCoverImage;

    public final ImageView outBoundLabel;

    public final LinearLayout orderProgressLayout;

    public final LinearLayout productCodeLayout;

    /**
     * Found with ID rv, the same ID ListBinding requires. Here it is searched only under this
     * binding's root.
     */
    public final RecyclerView recyclerView;

    /**
     * The seven text fields from here down use IDs tvAddedNumber through tvWaitOutNumber. bind
     * requires them in the order they are declared.
     */
    public final TextView addedNumberText;

    public final TextView deliverNumText;

    public final TextView goodsCodeText;

    public final TextView goodsNameText;

    public final TextView numberText;

    public final TextView specText;

    public final TextView waitOutNumberText;

    /**
     * Stores every child view it receives; the root parameter is the only one not kept.
     */
    public OutboundOrderBinding(LinearLayout rootLayout, Button addProductButton,
            Button confirmButton, RoundImageView goodsCoverImage,
            ImageView outBoundLabel, LinearLayout orderProgressLayout,
            LinearLayout productCodeLayout, RecyclerView recyclerView,
            TextView addedNumberText, TextView deliverNumText,
            TextView goodsCodeText, TextView goodsNameText,
            TextView numberText, TextView specText,
            TextView waitOutNumberText) {
        this.addProductButton = addProductButton;
        this.confirmButton = confirmButton;
        this.goodsCoverImage = goodsCoverImage;
        this.outBoundLabel = outBoundLabel;
        this.orderProgressLayout = orderProgressLayout;
        this.productCodeLayout = productCodeLayout;
        this.recyclerView = recyclerView;
        this.addedNumberText = addedNumberText;
        this.deliverNumText = deliverNumText;
        this.goodsCodeText = goodsCodeText;
        this.goodsNameText = goodsNameText;
        this.numberText = numberText;
        this.specText = specText;
        this.waitOutNumberText = waitOutNumberText;
    }

    /**
     * Each findViewById call is generic, so a view whose class differs from the declared local
     * type throws ClassCastException at the assignment instead of returning null.
     */
    public static OutboundOrderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup so the error path can report the exact ID that
            // failed.
            id = R.id.btnAddProduct;
            Button addProductButton = rootView.findViewById(id);
            if (addProductButton != null) {
                id = R.id.btnConfirm;
                Button confirmButton = rootView.findViewById(id);
                if (confirmButton != null) {
                    id = R.id.ivGoodsCover;
                    RoundImageView goodsCoverImage = rootView.findViewById(id);
                    if (goodsCoverImage != null) {
                        id = R.id.ivOutBoundLabel;
                        ImageView outBoundLabel = rootView.findViewById(id);
                        if (outBoundLabel != null) {
                            id = R.id.llOrderProgress;
                            LinearLayout orderProgressLayout = rootView.findViewById(id);
                            if (orderProgressLayout != null) {
                                id = R.id.llProductCode;
                                LinearLayout productCodeLayout = rootView.findViewById(id);
                                if (productCodeLayout != null) {
                                    id = R.id.rv;
                                    RecyclerView recyclerView = rootView.findViewById(id);
                                    if (recyclerView != null) {
                                        id = R.id.tvAddedNumber;
                                        TextView addedNumberText = rootView.findViewById(id);
                                        if (addedNumberText != null) {
                                            id = R.id.tvDeliverNum;
                                            TextView deliverNumText = rootView.findViewById(id);
                                            if (deliverNumText != null) {
                                                id = R.id.tvGoodsCode;
                                                TextView goodsCodeText = rootView.findViewById(id);
                                                if (goodsCodeText != null) {
                                                    id = R.id.tvGoodsName;
                                                    TextView goodsNameText = rootView.findViewById(id);
                                                    if (goodsNameText != null) {
                                                        id = R.id.tvNumber;
                                                        TextView numberText = rootView.findViewById(id);
                                                        if (numberText != null) {
                                                            id = R.id.tvSpec;
                                                            TextView specText = rootView.findViewById(id);
                                                            if (specText != null) {
                                                                id = R.id.tvWaitOutNumber;
                                                                TextView waitOutNumberText = rootView.findViewById(id);
                                                                if (waitOutNumberText != null) {
                                                                    // The root must be a LinearLayout, or the cast
                                                                    // throws after all fourteen lookups succeeded.
                                                                    return new OutboundOrderBinding((LinearLayout)rootView, addProductButton, confirmButton, goodsCoverImage, outBoundLabel, orderProgressLayout, productCodeLayout, recyclerView, addedNumberText, deliverNumText, goodsCodeText, goodsNameText, numberText, specText, waitOutNumberText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if only tvSpec is absent, the twelve views before it are found, id ends as
        // R.id.tvSpec, tvWaitOutNumber is never queried, and the message names tvSpec.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
