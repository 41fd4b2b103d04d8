/*
 * Binds eleven child views under a LinearLayout root and exposes each as a final field. They are
 * two buttons, a rounded cover image, a label image, a product-code row and six text views. bind
 * looks them up in field order and returns a populated instance only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID. The ID set is that of
 * GoodsSelectItemBinding without btnAddProduct and tvAddedNumber, and with btnOutBound added.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OutBoundGoodsBinding {
    public final Button btnConfirm;
    public final Button btnOutBound;
    public final RoundImageView ivGoodsCover;
    public final ImageView ivOutBoundLabel;
    public final LinearLayout llProductCode;
    public final TextView tvDeliverNum;
    public final TextView tvGoodsCode;
    public final TextView tvGoodsName;
    public final TextView tvNumber;
    public final TextView tvSpec;
    public final TextView tvWaitOutNumber;

    /**
     * Copies every argument into its field unchecked; bind supplies only non-null views.
     */
    public OutBoundGoodsBinding(
            LinearLayout rootView,
            Button btnConfirm,
            Button btnOutBound,
            RoundImageView ivGoodsCover,
            ImageView ivOutBoundLabel,
            LinearLayout llProductCode,
            TextView tvDeliverNum,
            TextView tvGoodsCode,
            TextView tvGoodsName,
            TextView tvNumber,
            TextView tvSpec,
            TextView tvWaitOutNumber) {
        this.btnConfirm = btnConfirm;
        this.btnOutBound = btnOutBound;
        this.ivGoodsCover = ivGoodsCover;
        this.ivOutBoundLabel = ivOutBoundLabel;
        this.llProductCode = llProductCode;
        this.tvDeliverNum = tvDeliverNum;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvSpec = tvSpec;
        this.tvWaitOutNumber = tvWaitOutNumber;
    }

    public static OutBoundGoodsBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // The search starts at btnConfirm. If it and any later view were both absent,
            // btnConfirm is the ID reported.
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm != null) {
                id = R.id.btnOutBound;
                Button btnOutBound = rootView.findViewById(id);
                if (btnOutBound != null) {
                    id = R.id.ivGoodsCover;
                    // The cast to RoundImageView happens at this assignment. A different view
                    // class under ivGoodsCover fails with a ClassCastException.
                    RoundImageView ivGoodsCover = rootView.findViewById(id);
                    if (ivGoodsCover != null) {
                        id = R.id.ivOutBoundLabel;
                        ImageView ivOutBoundLabel = rootView.findViewById(id);
                        if (ivOutBoundLabel != null) {
                            id = R.id.llProductCode;
                            LinearLayout llProductCode = rootView.findViewById(id);
                            if (llProductCode != null) {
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
                                                        // Reached only when all eleven lookups succeed; the
                                                        // root is cast to LinearLayout here.
                                                        return new OutBoundGoodsBinding((LinearLayout) rootView, btnConfirm, btnOutBound,
                                                                ivGoodsCover, ivOutBoundLabel, llProductCode, tvDeliverNum, tvGoodsCode,
                                                                tvGoodsName, tvNumber, tvSpec, tvWaitOutNumber);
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
            // A failed lookup exits the labelled block here. For example, a missing tvGoodsName
            // leaves id at R.id.tvGoodsName, and the last three IDs are not searched.
            break missingId;
        }
        // The message carries the resource name of the ID held when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
