/*
 * Wraps a menu list view rooted at a LinearLayout, exposing a RecyclerView and a title TextView.
 * bind looks up rvMenu and then tvMenuName, and a missing view is reported by resource name in a
 * NullPointerException. Both must exist before the root is cast and the binding built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class MenuListBinding {
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final TextView tvMenuName;

    public MenuListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
        @NonNull TextView tvMenuName) {
        this.rvMenu = rvMenu;
        this.tvMenuName = tvMenuName;
    }

    @NonNull
    public static MenuListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {



            id = R.id.rvMenu;
            RecyclerView rvMenu = rootView.findViewById(R.id.rvMenu);
            if (rvMenu != null) {



                // If rvMenu is missing, this step is never reached, so the error names rvMenu even
                // when tvMenuName is also absent.
                id = R.id.tvMenuName;
                TextView tvMenuName = rootView.findViewById(R.id.tvMenuName);
                if (tvMenuName != null) {



                    return new MenuListBinding((LinearLayout) rootView, rvMenu, tvMenuName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
