/*
 * Ties a share screen's rounded banner, title bar and four text labels to final fields after
 * confirming that ten views exist under a ConstraintLayout root. bind checks the IDs in a fixed
 * nested order and sets i to each ID before searching, so the first failure can be reported by
 * name. Only when all ten are found is the constructor called. It keeps the banner, the title bar
 * and the labels as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;

public final class ShareGoodsBinding {
    public final RoundBanner banner;
    public final RelativeLayout rlTitle;
    public final TextView tvGoodsName;
    public final TextView tvSeeCount;
    public final TextView tvShareCount;
    public final TextView tvTime;

    /**
     * Arguments arrive in bind's lookup order. The stored views come from roundBanner,
     * relativeLayout and textView through textView4. Because the four TextView parameters share
     * one type, reordering bind's call would swap labels with no compile error.
     */
    public ShareGoodsBinding(ConstraintLayout constraintLayout, RoundBanner roundBanner, Button button, Button button2, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.banner = roundBanner;
        this.rlTitle = relativeLayout;
        this.tvGoodsName = textView;
        this.tvSeeCount = textView2;
        this.tvShareCount = textView3;
        this.tvTime = textView4;
    }

    public static ShareGoodsBinding bind(View view) {
        int i = R.id.banner;
        RoundBanner roundBanner = (RoundBanner) view.findViewById(R.id.banner);
        if (roundBanner != null) {
            i = R.id.btnDownload;
            Button button = (Button) view.findViewById(R.id.btnDownload);
            if (button != null) {
                i = R.id.btnShare;
                Button button2 = (Button) view.findViewById(R.id.btnShare);
                if (button2 != null) {
                    i = R.id.llBanner;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llBanner);
                    if (linearLayout != null) {
                        i = R.id.rlTitle;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlTitle);
                        if (relativeLayout != null) {
                            i = R.id.tvGoodsName;
                            TextView textView = (TextView) view.findViewById(R.id.tvGoodsName);
                            if (textView != null) {
                                i = R.id.tvSeeCount;
                                TextView textView2 = (TextView) view.findViewById(R.id.tvSeeCount);
                                if (textView2 != null) {
                                    i = R.id.tvShareCount;
                                    TextView textView3 = (TextView) view.findViewById(R.id.tvShareCount);
                                    if (textView3 != null) {
                                        i = R.id.tvTime;
                                        TextView textView4 = (TextView) view.findViewById(R.id.tvTime);
                                        if (textView4 != null) {
                                            i = R.id.vBack;
                                            // vBack is fetched as a plain View, so no cast can
                                            // fail here; it only has to be present.
                                            View findViewById = view.findViewById(R.id.vBack);
                                            if (findViewById != null) {
                                                // Here the root must be a ConstraintLayout, not a
                                                // LinearLayout as in the other bindings. Any other
                                                // root type throws ClassCastException at this cast.
                                                return new ShareGoodsBinding((ConstraintLayout) view, roundBanner, button, button2, linearLayout, relativeLayout, textView, textView2, textView3, textView4, findViewById);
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
        // i names the first missing view, for example vBack when all nine earlier views were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
