/*
 * Binds the phone login layout, whose root is a ConstraintLayout rather than the LinearLayout used
 * by most other bindings in this package. bind walks twelve ids in order, from the agreement
 * checkbox through the containers, three labels, the vClear and vNext images and a vTopBg view. It
 * builds the binding only when each one is found. The constructor keeps the root plus five of
 * those views in fields, and a missing view produces a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class PhoneLoginBinding
{
    public final CheckBox cbAgree;
    public final EditText etPhone;
    public final LinearLayout llNotRegister;
    public final LinearLayout llPhone;
    /**
     * Like CheckableItemBinding, this binding keeps the root itself, typed as the ConstraintLayout
     * that bind casts the given view to.
     */
    public final ConstraintLayout root;
    public final TextView tvChangeIp;
    
    /**
     * Arguments follow bind's lookup order. textView and textView2 receive tvPrivacy and
     * tvService, and imageView, imageView2 and view receive vClear, vNext and vTopBg; none of
     * these five are stored in fields.
     */
    public PhoneLoginBinding(final ConstraintLayout root, final CheckBox cbAgree, final EditText etPhone, final LinearLayout llAgree, final LinearLayout llJoin, final LinearLayout llNotRegister, final LinearLayout llPhone, final TextView tvChangeIp, final TextView textView, final TextView textView2, final ImageView imageView, final ImageView imageView2, final View view) {
        this.root = root;
        this.cbAgree = cbAgree;
        this.etPhone = etPhone;
        this.llNotRegister = llNotRegister;
        this.llPhone = llPhone;
        this.tvChangeIp = tvChangeIp;
    }
    
    /**
     * id is advanced before every lookup, so the thrown message refers to the lookup that failed.
     * For example, a layout without llJoin fails there and never searches llNotRegister or any
     * later id.
     */
    public static PhoneLoginBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.cbAgree;
        final CheckBox checkBox = view.findViewById(R.id.cbAgree);
        if (checkBox != null) {
            id = R.id.etPhone;
            final EditText editText = view.findViewById(R.id.etPhone);
            if (editText != null) {
                id = R.id.llAgree;
                final LinearLayout linearLayout = view.findViewById(R.id.llAgree);
                if (linearLayout != null) {
                    id = R.id.llJoin;
                    final LinearLayout linearLayout2 = view.findViewById(R.id.llJoin);
                    if (linearLayout2 != null) {
                        id = R.id.llNotRegister;
                        final LinearLayout linearLayout3 = view.findViewById(R.id.llNotRegister);
                        if (linearLayout3 != null) {
                            id = R.id.llPhone;
                            final LinearLayout linearLayout4 = view.findViewById(R.id.llPhone);
                            if (linearLayout4 != null) {
                                id = R.id.tvChangeIp;
                                final TextView textView = view.findViewById(R.id.tvChangeIp);
                                if (textView != null) {
                                    id = R.id.tvPrivacy;
                                    final TextView textView2 = view.findViewById(R.id.tvPrivacy);
                                    if (textView2 != null) {
                                        id = R.id.tvService;
                                        final TextView textView3 = view.findViewById(R.id.tvService);
                                        if (textView3 != null) {
                                            id = R.id.vClear;
                                            // vClear and vNext are declared as ImageView, so the
                                            // layout must use ImageView or a subclass under those
                                            // ids, or the assignment throws ClassCastException.
                                            final ImageView imageView = view.findViewById(R.id.vClear);
                                            if (imageView != null) {
                                                id = R.id.vNext;
                                                final ImageView imageView2 = view.findViewById(R.id.vNext);
                                                if (imageView2 != null) {
                                                    id = R.id.vTopBg;
                                                    // vTopBg is taken as a plain View, so any widget
                                                    // type satisfies this lookup.
                                                    final View viewById = view.findViewById(R.id.vTopBg);
                                                    if (viewById != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException once all twelve children
                                                        // are found.
                                                        return new PhoneLoginBinding((ConstraintLayout)view, checkBox, editText, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, imageView, imageView2, viewById);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
