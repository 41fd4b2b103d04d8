/*
 * Turns a layout whose root is a ConstraintLayout into a binding by finding four child views under
 * their resource IDs. bind fails as soon as one of them is missing, and only the two text views
 * end up as fields for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ContactItemBinding {

    public final TextView tvName;

    public final TextView tvPhone;

    public ContactItemBinding(ConstraintLayout root, ImageView ivChecked, RoundImageView rivHeader, TextView tvName, TextView tvPhone) {
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }


    public static ContactItemBinding bind(View view) {
        int id;
        // No break targets this label. The block ends early only when a null check fails, and id
        // then still holds the ID whose lookup returned null.
        missingId:
        {
            id = R.id.ivChecked;
            ImageView ivChecked = (ImageView) view.findViewById(id);
            if (ivChecked != null) {
                id = R.id.rivHeader;
                RoundImageView rivHeader = (RoundImageView) view.findViewById(id);
                if (rivHeader != null) {
                    id = R.id.tvName;
                    TextView tvName = (TextView) view.findViewById(id);
                    if (tvName != null) {
                        id = R.id.tvPhone;
                        TextView tvPhone = (TextView) view.findViewById(id);
                        if (tvPhone != null) {
                            return new ContactItemBinding((ConstraintLayout) view, ivChecked, rivHeader, tvName, tvPhone);
                        }
                    }
                }
            }
        }
        // For example, with tvName missing, id is R.id.tvName and the message ends in that ID's
        // resource name in package:id/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
