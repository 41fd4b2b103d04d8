/*
 * Binds an item layout under a LinearLayout root and keeps each view as a final field. It holds
 * two buttons, a rounded cover image, a label image, a product-code row and seven text views. The
 * static bind method searches twelve IDs one after another and returns an instance only if none is
 * missing. The first absent ID stops the search and is named in a NullPointerException. The
 * resulting object is a plain holder of final references with no behaviour of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsSelectItemBinding {
    public final Button btnAddProduct;
    public final Button btnConfirm;
    public final RoundImageView ivGoodsCover;
    public final ImageView ivOutBoundLabel;
    public final LinearLayout llProductCode;
    public final TextView tvAddedNumber;
    public final TextView tvDeliverNum;
    public final TextView tvGoodsCode;
    public final TextView tvGoodsName;
    public final TextView tvNumber;
    public final TextView tvSpec;
    public final TextView tvWaitOutNumber;

    /**
     * Copies each argument into its field without checking it. Built through bind, none of them is
     * null.
     */
    public GoodsSelectItemBinding(
            LinearLayout rootView,
            Button btnAddProduct,
            Button btnConfirm,
            RoundImageView ivGoodsCover,
            ImageView ivOutBoundLabel,
            LinearLayout llProductCode,
            TextView tvAddedNumber,
            TextView tvDeliverNum,
            TextView tvGoodsCode,
            TextView tvGoodsName,
            TextView tvNumber,
            TextView tvSpec,
            TextView tvWaitOutNumber) {
        this.btnAddProduct = btnAddProduct;
        this.btnConfirm = btnConfirm;
        this.ivGoodsCover = ivGoodsCover;
        this.ivOutBoundLabel = ivOutBoundLabel;
        this.llProductCode = llProductCode;
        this.tvAddedNumber = tvAddedNumber;
        this.tvDeliverNum = tvDeliverNum;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvSpec = tvSpec;
        this.tvWaitOutNumber = tvWaitOutNumber;
    }

    public static GoodsSelectItemBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // The search follows the order of the fields. Changing that order only changes which
            // ID is reported when several are missing at once.
            id = R.id.btnAddProduct;
            Button btnAddProduct = rootView.findViewById(id);
            if (btnAddProduct != null) {
                id = R.id.btnConfirm;
                Button btnConfirm = rootView.findViewById(id);
                if (btnConfirm != null) {
                    id = R.id.ivGoodsCover;
                    // findViewById is generic, so the cast to RoundImageView happens at this
                    // assignment. A view of another class under ivGoodsCover throws a
                    // ClassCastException instead of the missing-view error.
                    RoundImageView ivGoodsCover = rootView.findViewById(id);
                    if (ivGoodsCover != null) {
                        id = R.id.ivOutBoundLabel;
                        ImageView ivOutBoundLabel = rootView.findViewById(id);
                        if (ivOutBoundLabel != null) {
                            id = R.id.llProductCode;
                            LinearLayout llProductCode = rootView.findViewById(id);
                            if (llProductCode != null) {
                                id = R.id.tvAddedNumber;
                                TextView tvAddedNumber = rootView.findViewById(id);
                                if (tvAddedNumber != null) {
                                    id = R.id.tvDeliverNum;
                                    TextView tvDeliverNum = rootView.findViewById(id);
                                    if (tvDeliverNum != null) {
                                        id = R.id.tvGoodsCode;
                                        TextView tvGoodsCode = rootView.findViewById(id);
                                        if (tvGoodsCode != null) {
                                            id = R.id.tvGoodsName;
                                            TextView tvGoodsName = rootView.findViewById(id);
                                            if (tvGoodsName != null) {
                                                id = R.id.tvNumber;
                                                TextView tvNumber = rootView.findViewById(id);
                                                if (tvNumber != null) {
                                                    id = R.id.tvSpec;
                                                    TextView tvSpec = rootView.findViewById(id);
                                                    if (tvSpec != null) {
                                                        id = R.id.tvWaitOutNumber;
                                                        TextView tvWaitOutNumber = rootView.findViewById(id);
                                                        if (tvWaitOutNumber != null) {
                                                            // All twelve references are non-null at this point.
                                                            // The root is cast to LinearLayout only here, as the
                                                            // last step that can fail.
                                                            return new GoodsSelectItemBinding((LinearLayout) rootView, btnAddProduct,
                                                                    btnConfirm, ivGoodsCover, ivOutBoundLabel, llProductCode, tvAddedNumber,
                                                                    tvDeliverNum, tvGoodsCode, tvGoodsName, tvNumber, tvSpec, tvWaitOutNumber);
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
            // Any null result lands on this break and leaves the labelled block. For example, an
            // absent tvNumber leaves id at R.id.tvNumber, and tvSpec and tvWaitOutNumber are never
            // searched.
            break missingId;
        }
        // The resource name, not the raw integer, goes into the message so the missing view can be
        // identified from the exception alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
