/*
 * Binds a member row, exposing its default check box and its name, phone and role text views. bind
 * looks up five IDs in order and throws a NullPointerException with the resource name of the first
 * one missing. The root must be a LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class MemberItemBinding {

    @NonNull
    public final CheckBox defaultCheck;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView role;

    public MemberItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox defaultCheck,
                             @NonNull LinearLayout memberLayout, @NonNull TextView name,
                             @NonNull TextView phone, @NonNull TextView role) {
        this.defaultCheck = defaultCheck;
        this.name = name;
        this.phone = phone;
        this.role = role;
    }

    @NonNull
    public static MemberItemBinding bind(@NonNull View rootView) {
        // Left holding the ID of whichever lookup failed, so the message at the end names that
        // view.
        int id;
        id = R.id.cbDefault;
        CheckBox defaultCheck = rootView.findViewById(R.id.cbDefault);
        if (defaultCheck != null) {
            id = R.id.root;
            // View.findViewById also tests the view it is called on. If rootView itself carries
            // the ID root, this resolves to the root rather than to a child.
            LinearLayout memberLayout = rootView.findViewById(R.id.root);
            if (memberLayout != null) {
                id = R.id.tvName;
                TextView name = rootView.findViewById(R.id.tvName);
                if (name != null) {
                    id = R.id.tvPhone;
                    TextView phone = rootView.findViewById(R.id.tvPhone);
                    if (phone != null) {
                        id = R.id.tvRole;
                        TextView role = rootView.findViewById(R.id.tvRole);
                        if (role != null) {
                            return new MemberItemBinding((LinearLayout) rootView, defaultCheck, memberLayout,
                                    name, phone, role);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
