/*
 * Collects a cover image and three text views from a ConstraintLayout root into final fields. bind
 * searches the four IDs in order. It then either returns a complete instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class GoodsSummaryBinding {
    public final ImageView ivGoodsCover;
    public final TextView tvGoodsName;
    public final TextView tvNumber;
    public final TextView tvSpec;

    /**
     * The root here is typed as a ConstraintLayout; the other bindings in this package use a
     * LinearLayout.
     */
    public GoodsSummaryBinding(
            ConstraintLayout rootView,
            ImageView ivGoodsCover,
            TextView tvGoodsName,
            TextView tvNumber,
            TextView tvSpec) {
        this.ivGoodsCover = ivGoodsCover;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvSpec = tvSpec;
    }

    public static GoodsSummaryBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            id = R.id.ivGoodsCover;
            ImageView ivGoodsCover = rootView.findViewById(id);
            if (ivGoodsCover != null) {
                id = R.id.tvGoodsName;
                TextView tvGoodsName = rootView.findViewById(id);
                if (tvGoodsName != null) {
                    id = R.id.tvNumber;
                    TextView tvNumber = rootView.findViewById(id);
                    if (tvNumber != null) {
                        id = R.id.tvSpec;
                        TextView tvSpec = rootView.findViewById(id);
                        if (tvSpec != null) {
                            // The cast to ConstraintLayout runs after all four lookups, so a root
                            // of another type with every ID present throws a ClassCastException.
                            return new GoodsSummaryBinding((ConstraintLayout) rootView, ivGoodsCover, tvGoodsName,
                                    tvNumber, tvSpec);
                        }
                    }
                }
            }
            // Reached from any failed check. For example, a missing tvNumber leaves id at
            // R.id.tvNumber, and tvSpec is not searched.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
