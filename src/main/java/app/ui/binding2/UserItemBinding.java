/*
 * Checks a FrameLayout item for a delete ImageView, a RoundImageView header and a name TextView,
 * throws a NullPointerException naming the first missing ID, and holds the name view for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class UserItemBinding {

    public final TextView tvName;

    public UserItemBinding(FrameLayout rootView, ImageView ivDelete, RoundImageView rivHeader, FrameLayout root, TextView tvName) {
        this.tvName = tvName;
    }

    public static UserItemBinding bind(View view) {
        int i = R.id.ivDelete;
        ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        if (ivDelete != null) {
            i = R.id.rivHeader;
            RoundImageView rivHeader = (RoundImageView) view.findViewById(R.id.rivHeader);
            if (rivHeader != null) {
                // This root cast sits after the two image lookups, so a wrong root type surfaces
                // only once ivDelete and rivHeader are found, and before tvName is looked up.
                FrameLayout root = (FrameLayout) view;
                i = R.id.tvName;
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                if (tvName != null) {
                    return new UserItemBinding((FrameLayout) view, ivDelete, rivHeader, root, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
