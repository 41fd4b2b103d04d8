/*
 * Wraps an inflated delivery-item view tree so callers can reach its cover image and five text
 * views through typed fields instead of repeated lookups. The static bind method walks a fixed
 * list of child IDs in order and stops at the first one that is absent. It then either builds the
 * holder or throws an exception naming that ID. Once built, the fields never change, so a holder
 * stays tied to the one view tree it was bound from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

/**
 * Instances normally come from bind. The public constructor does no checks of its own, so passing
 * mismatched views skips the ID validation.
 */
public final class DeliveryItemBinding {

    @NonNull
    public final ImageView goodsCover;

    @NonNull
    public final TextView deliveryNumber;

    @NonNull
    public final TextView deliveryState;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView spec;

    public DeliveryItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout goodsCoverLayout, @NonNull ImageView goodsCover,
                               @NonNull TextView deliveryNumber, @NonNull TextView deliveryState,
                               @NonNull TextView goodsName, @NonNull TextView number, @NonNull TextView spec) {
        this.goodsCover = goodsCover;
        this.deliveryNumber = deliveryNumber;
        this.deliveryState = deliveryState;
        this.goodsName = goodsName;
        this.number = number;
        this.spec = spec;
    }

    @NonNull
    public static DeliveryItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When any lookup comes back null, the nesting
        // falls straight to the end with id still naming that view, so the error reports the first
        // missing one. For example, a tree lacking tvNumber reports tvNumber even if tvSpec is
        // also absent.
        int id;
        id = R.id.clGoodsCover;
        // clGoodsCover must exist for bind to succeed, even though the holder exposes no field for
        // it.
        ConstraintLayout goodsCoverLayout = rootView.findViewById(R.id.clGoodsCover);
        if (goodsCoverLayout != null) {
            id = R.id.ivGoodsCover;
            ImageView goodsCover = rootView.findViewById(R.id.ivGoodsCover);
            if (goodsCover != null) {
                id = R.id.tvDeliveryNumber;
                TextView deliveryNumber = rootView.findViewById(R.id.tvDeliveryNumber);
                if (deliveryNumber != null) {
                    id = R.id.tvDeliveryState;
                    TextView deliveryState = rootView.findViewById(R.id.tvDeliveryState);
                    if (deliveryState != null) {
                        id = R.id.tvGoodsName;
                        TextView goodsName = rootView.findViewById(R.id.tvGoodsName);
                        if (goodsName != null) {
                            id = R.id.tvNumber;
                            TextView number = rootView.findViewById(R.id.tvNumber);
                            if (number != null) {
                                id = R.id.tvSpec;
                                TextView spec = rootView.findViewById(R.id.tvSpec);
                                if (spec != null) {
                                    return new DeliveryItemBinding((ConstraintLayout) rootView, goodsCoverLayout,
                                            goodsCover, deliveryNumber, deliveryState, goodsName, number, spec);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
