/*
 * Checks that a LinearLayout root contains a confirm control, an EditText and a close icon, and
 * keeps the EditText as a final field. bind searches the three IDs in that order. It throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class InputDialogBinding2 {
    public final EditText etContent;

    public InputDialogBinding2(
            LinearLayout rootView,
            TextView btnConfirm,
            EditText etContent,
            ImageView ivClose) {
        this.etContent = etContent;
    }

    public static InputDialogBinding2 bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            id = R.id.btnConfirm;
            // btnConfirm is looked up as a TextView, so any TextView subclass, Button included,
            // satisfies this check.
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm != null) {
                id = R.id.etContent;
                EditText etContent = rootView.findViewById(id);
                if (etContent != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = rootView.findViewById(id);
                    if (ivClose != null) {
                        return new InputDialogBinding2((LinearLayout) rootView, btnConfirm, etContent, ivClose);
                    }
                }
            }
            // Any null result exits the labelled block here, with id naming the lookup that
            // failed.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
