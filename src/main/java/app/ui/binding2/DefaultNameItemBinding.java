/*
 * Binds a LinearLayout row holding the cbDefault checkbox and the tvName text, and exposes both.
 * If either is absent, the first missing ID, in that order, is reported through a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class DefaultNameItemBinding {
    public final CheckBox defaultCheckBox;

    public final TextView nameText;

    public DefaultNameItemBinding(LinearLayout rootLayout,
            CheckBox defaultCheckBox, TextView nameText) {
        this.defaultCheckBox = defaultCheckBox;
        this.nameText = nameText;
    }

    public static DefaultNameItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cbDefault;
            CheckBox defaultCheckBox = rootView.findViewById(id);
            if (defaultCheckBox != null) {
                id = R.id.tvName;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    return new DefaultNameItemBinding((LinearLayout)rootView, defaultCheckBox, nameText);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // says which layout entry was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
