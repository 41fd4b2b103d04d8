/*
 * Wraps a menu row whose root is a LinearLayout holding a CheckBox with ID cbMenu, exposed as
 * cbMenu; bind throws a NullPointerException naming that ID when the checkbox is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class MenuCheckItemBinding {
    @NonNull
    public final CheckBox cbMenu;

    public MenuCheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMenu) {
        this.cbMenu = cbMenu;
    }

    @NonNull
    public static MenuCheckItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {



            id = R.id.cbMenu;
            CheckBox cbMenu = rootView.findViewById(R.id.cbMenu);
            if (cbMenu != null) {



                // The root is cast only after the checkbox is found; a root that is not a
                // LinearLayout throws ClassCastException here.
                return new MenuCheckItemBinding((LinearLayout) rootView, cbMenu);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
