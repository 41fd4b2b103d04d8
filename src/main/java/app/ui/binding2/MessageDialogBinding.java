/*
 * Finds six views under their resource IDs inside a LinearLayout root: an image, two text views, a
 * message text view, a divider and a container. bind checks them in that order and throws, naming
 * the first one missing. When all six are found it builds the binding, which exposes only the
 * message text view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class MessageDialogBinding {

    public final TextView tvMessage;

    public MessageDialogBinding(LinearLayout root, ImageView ivState, TextView tvConfirm, TextView tvExit, TextView tvMessage, View vBtnDivider, LinearLayout vMessage) {
        this.tvMessage = tvMessage;
    }


    public static MessageDialogBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.ivState;
            ImageView ivState = (ImageView) view.findViewById(id);
            if (ivState != null) {
                id = R.id.tvConfirm;
                TextView tvConfirm = (TextView) view.findViewById(id);
                if (tvConfirm != null) {
                    id = R.id.tvExit;
                    TextView tvExit = (TextView) view.findViewById(id);
                    if (tvExit != null) {
                        // The ID is tv_message, though the local and the field are tvMessage, so a
                        // missing-view message shows the tv_message entry.
                        id = R.id.tv_message;
                        TextView tvMessage = (TextView) view.findViewById(id);
                        if (tvMessage != null) {
                            id = R.id.v_btnDivider;
                            // Kept as a plain View with no cast, so any view class under
                            // v_btnDivider passes; only its presence is checked.
                            View vBtnDivider = view.findViewById(id);
                            if (vBtnDivider != null) {
                                id = R.id.v_message;
                                LinearLayout vMessage = (LinearLayout) view.findViewById(id);
                                if (vMessage != null) {
                                    // The root must be a LinearLayout, and this cast runs only
                                    // after every child was found.
                                    return new MessageDialogBinding((LinearLayout) view, ivState, tvConfirm, tvExit, tvMessage, vBtnDivider, vMessage);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
