/*
 * Verifies that a member detail view tree holds twelve required children and keeps the avatar,
 * seven text views and the description container for callers. bind checks the children in one
 * fixed chain of nested ifs, writing each id into i before the lookup. The first null therefore
 * exits every inner level and reaches a single throw naming that id. The root is cast to
 * LinearLayout only at the innermost step, after every child has been found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Binds a member list item rooted in a LinearLayout. The edit containers and the order container
 * are checked but not kept.
 */
public final class MemberDetailActivityBinding {
    /**
     * Non-null whenever built by bind, since bind returns only after every lookup succeeded. The
     * public constructor itself checks nothing.
     */
    public final RoundImageView ivAvatar;
    /**
     * These are matched by id only, so a TextView subclass placed in the layout under any of these
     * ids also binds.
     */
    public final TextView tvConsumeDesc, tvConsumeTime, tvEmptyEdit, tvJoinTime, tvMemberDescribe, tvName;
    public final LinearLayout vMemberDescribe;

    /**
     * vEditMemberDescribe, vEditRemark and vOrder are accepted here and then dropped.
     */
    public MemberDetailActivityBinding(LinearLayout linearLayout, RoundImageView ivAvatar, TextView tvConsumeDesc, TextView tvConsumeTime, TextView tvEmptyEdit, TextView tvJoinTime, TextView tvMemberDescribe, TextView tvName, LinearLayout vEditMemberDescribe, LinearLayout vEditRemark, LinearLayout vMemberDescribe, ConstraintLayout vOrder) {
        this.ivAvatar = ivAvatar;
        this.tvConsumeDesc = tvConsumeDesc;
        this.tvConsumeTime = tvConsumeTime;
        this.tvEmptyEdit = tvEmptyEdit;
        this.tvJoinTime = tvJoinTime;
        this.tvMemberDescribe = tvMemberDescribe;
        this.tvName = tvName;
        this.vMemberDescribe = vMemberDescribe;
    }

    /**
     * All twelve children must be present. Each ID is recorded in i before its lookup, so a
     * failure names the exact missing view. The root must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    public static MemberDetailActivityBinding bind(View view) {
        int i = R.id.ivAvatar;
        // findViewById is generic here, so the result is cast to RoundImageView by assignment. A
        // different view type under this id throws ClassCastException instead of producing null.
        RoundImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        if (ivAvatar != null) {
            i = R.id.tvConsumeDesc;
            TextView tvConsumeDesc = view.findViewById(R.id.tvConsumeDesc);
            if (tvConsumeDesc != null) {
                i = R.id.tvConsumeTime;
                TextView tvConsumeTime = view.findViewById(R.id.tvConsumeTime);
                if (tvConsumeTime != null) {
                    i = R.id.tvEmptyEdit;
                    TextView tvEmptyEdit = view.findViewById(R.id.tvEmptyEdit);
                    if (tvEmptyEdit != null) {
                        i = R.id.tvJoinTime;
                        // If this returns null, i already holds R.id.tvJoinTime, control skips the
                        // remaining lookups, and the final throw reports that id through
                        // getResourceName.
                        TextView tvJoinTime = view.findViewById(R.id.tvJoinTime);
                        if (tvJoinTime != null) {
                            i = R.id.tvMemberDescribe;
                            TextView tvMemberDescribe = view.findViewById(R.id.tvMemberDescribe);
                            if (tvMemberDescribe != null) {
                                i = R.id.tvName;
                                TextView tvName = view.findViewById(R.id.tvName);
                                if (tvName != null) {
                                    i = R.id.vEditMemberDescribe;
                                    // vEditMemberDescribe and vEditRemark must exist for bind to
                                    // succeed even though the constructor drops them, so removing
                                    // either from the layout makes binding fail.
                                    LinearLayout vEditMemberDescribe = view.findViewById(R.id.vEditMemberDescribe);
                                    if (vEditMemberDescribe != null) {
                                        i = R.id.vEditRemark;
                                        LinearLayout vEditRemark = view.findViewById(R.id.vEditRemark);
                                        if (vEditRemark != null) {
                                            i = R.id.vMemberDescribe;
                                            LinearLayout vMemberDescribe = view.findViewById(R.id.vMemberDescribe);
                                            if (vMemberDescribe != null) {
                                                // vOrder must be a ConstraintLayout. A view of
                                                // another type under this ID fails with
                                                // ClassCastException at assignment.
                                                i = R.id.vOrder;
                                                ConstraintLayout vOrder = view.findViewById(R.id.vOrder);
                                                if (vOrder != null) {
                                                    // Argument order must follow the constructor
                                                    // signature. vEditMemberDescribe, vEditRemark and
                                                    // vOrder are passed only to fill it.
                                                    return new MemberDetailActivityBinding((LinearLayout) view, ivAvatar, tvConsumeDesc, tvConsumeTime, tvEmptyEdit, tvJoinTime, tvMemberDescribe, tvName, vEditMemberDescribe, vEditRemark, vMemberDescribe, vOrder);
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
        // Reached only after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
