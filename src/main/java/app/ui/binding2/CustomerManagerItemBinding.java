/*
 * Binds one customer row whose root is a LinearLayout: bind checks eight child views in a fixed
 * order and either builds the object or throws for the first one missing. The labeled block lets
 * every failed check fall through to a single error path, while success returns from the innermost
 * check. The shared id variable is the only thing that carries the failure out.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds the views of a customer row; clDetail and ivHeader must exist for bind() to succeed but
 * are not exposed.
 */
public final class CustomerManagerItemBinding {
    /**
     * Found by the cb id. Like the other public fields, it is non-null whenever the object came
     * from bind.
     */
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final TextView tvConsumptionNumber;
    @NonNull
    public final TextView tvConsumptionPrice;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSaleName;

    /**
     * Public, so it can also be called directly without the lookups bind performs. rootView,
     * clDetail and ivHeader are accepted but never stored, leaving six fields.
     */
    public CustomerManagerItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
        @NonNull ConstraintLayout clDetail, @NonNull RoundImageView ivHeader,
        @NonNull TextView tvConsumptionNumber, @NonNull TextView tvConsumptionPrice,
        @NonNull TextView tvCustomerName, @NonNull TextView tvPhone, @NonNull TextView tvSaleName) {
        this.cb = cb;
        this.tvConsumptionNumber = tvConsumptionNumber;
        this.tvConsumptionPrice = tvConsumptionPrice;
        this.tvCustomerName = tvCustomerName;
        this.tvPhone = tvPhone;
        this.tvSaleName = tvSaleName;
    }

    @NonNull
    public static CustomerManagerItemBinding bind(@NonNull View rootView) {
        // Keeps the ID of the last lookup tried so the error names the first missing view.
        int id;
        // A null lookup leaves the block and reaches the throw; later views are not looked up.
        missingId:
        {



            // Lookup order decides which missing view is reported when several are absent.
            id = R.id.cb;
            CheckBox cb = rootView.findViewById(R.id.cb);
            // Each view's local exists only inside its own if block. That is why the constructor
            // call sits in the innermost block and nothing is built until all eight checks pass.
            if (cb != null) {



                id = R.id.clDetail;
                ConstraintLayout clDetail = rootView.findViewById(R.id.clDetail);
                if (clDetail != null) {



                    id = R.id.ivHeader;
                    // findViewById returns a generic type, so a view with this id that is not a
                    // RoundImageView throws ClassCastException here rather than the missing-view
                    // error.
                    RoundImageView ivHeader = rootView.findViewById(R.id.ivHeader);
                    if (ivHeader != null) {



                        id = R.id.tvConsumptionNumber;
                        TextView tvConsumptionNumber = rootView.findViewById(R.id.tvConsumptionNumber);
                        if (tvConsumptionNumber != null) {



                            id = R.id.tvConsumptionPrice;
                            TextView tvConsumptionPrice = rootView.findViewById(R.id.tvConsumptionPrice);
                            if (tvConsumptionPrice != null) {



                                id = R.id.tvCustomerName;
                                TextView tvCustomerName = rootView.findViewById(R.id.tvCustomerName);
                                if (tvCustomerName != null) {



                                    id = R.id.tvPhone;
                                    TextView tvPhone = rootView.findViewById(R.id.tvPhone);
                                    if (tvPhone != null) {



                                        id = R.id.tvSaleName;
                                        TextView tvSaleName = rootView.findViewById(R.id.tvSaleName);
                                        if (tvSaleName != null) {



                                            // Requires a LinearLayout root; any other root type
                                            // throws ClassCastException after all lookups pass.
                                            return new CustomerManagerItemBinding((LinearLayout) rootView, cb,
                                                    clDetail, ivHeader, tvConsumptionNumber,
                                                    tvConsumptionPrice, tvCustomerName, tvPhone,
                                                    tvSaleName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws Resources.NotFoundException instead if the ID has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with cb and clDetail present but ivHeader absent, id still holds R.id.ivHeader.
        // The message then ends with that resource's name, a package prefix followed by
        // :id/ivHeader.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
