/*
 * Binds a LinearLayout-rooted screen: bind looks up fifteen child views by ID in alphabetical
 * order of their names, and only when all are found does it construct the binding, which exposes
 * the receive row, tab layout, pager and six text views. The first absent view ends bind with a
 * NullPointerException naming its ID, so no partly filled binding is ever returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class LogisticsBinding {
    public final LinearLayout llReceive;
    public final TabLayout tabLayout;
    public final TextView tvAddress;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvPhone;
    public final TextView tvReceiver;
    /**
     * tvAddress through tvState are six TextView fields in a row, so in the constructor call they
     * are told apart only by position.
     */
    public final TextView tvState;

    public final ViewPager vpLogistics;

    /**
     * Receives the root and the fifteen looked-up views in the order bind finds them; swapping two
     * TextView arguments at the call would still compile but point each field at the wrong view.
     */
    public LogisticsBinding(LinearLayout rootView, Button btnReceive, LinearLayout clLogistics, FrameLayout flOrderGoodsInfo, ImageView ivState, ImageView ivTopBg, LinearLayout llReceive, TabLayout tabLayout, TextView tvAddress, TextView tvOrderNo, TextView tvOrderTime, TextView tvPhone, TextView tvReceiver, TextView tvState, LinearLayout vAddress, ViewPager vpLogistics) {
        this.llReceive = llReceive;
        this.tabLayout = tabLayout;
        this.tvAddress = tvAddress;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPhone = tvPhone;
        this.tvReceiver = tvReceiver;
        this.tvState = tvState;
        this.vpLogistics = vpLogistics;
    }

    public static LogisticsBinding bind(View view) {
        // i is set to each ID just before its lookup, so whenever a lookup returns null it already
        // holds the ID to report.
        int i = R.id.btnReceive;
        // findViewById checks view and its descendants and returns null when no view has the ID; a
        // view that has the ID but a different class fails the cast with ClassCastException
        // instead of reaching the null test.
        Button btnReceive = (Button) view.findViewById(R.id.btnReceive);
        if (btnReceive != null) {
            i = R.id.clLogistics;
            // clLogistics is cast to LinearLayout, so the layout's view with this ID must be one.
            LinearLayout clLogistics = (LinearLayout) view.findViewById(R.id.clLogistics);
            if (clLogistics != null) {
                i = R.id.flOrderGoodsInfo;
                FrameLayout flOrderGoodsInfo = (FrameLayout) view.findViewById(R.id.flOrderGoodsInfo);
                if (flOrderGoodsInfo != null) {
                    i = R.id.ivState;
                    ImageView ivState = (ImageView) view.findViewById(R.id.ivState);
                    if (ivState != null) {
                        i = R.id.ivTopBg;
                        ImageView ivTopBg = (ImageView) view.findViewById(R.id.ivTopBg);
                        if (ivTopBg != null) {
                            i = R.id.llReceive;
                            LinearLayout llReceive = (LinearLayout) view.findViewById(R.id.llReceive);
                            if (llReceive != null) {
                                i = R.id.tabLayout;
                                // The cast requires the view with this ID to be a TabLayout or a
                                // subclass of it.
                                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
                                if (tabLayout != null) {
                                    i = R.id.tvAddress;
                                    TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
                                    if (tvAddress != null) {
                                        i = R.id.tvOrderNo;
                                        TextView tvOrderNo = (TextView) view.findViewById(R.id.tvOrderNo);
                                        if (tvOrderNo != null) {
                                            i = R.id.tvOrderTime;
                                            TextView tvOrderTime = (TextView) view.findViewById(R.id.tvOrderTime);
                                            if (tvOrderTime != null) {
                                                i = R.id.tvPhone;
                                                TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
                                                if (tvPhone != null) {
                                                    i = R.id.tvReceiver;
                                                    TextView tvReceiver = (TextView) view.findViewById(R.id.tvReceiver);
                                                    if (tvReceiver != null) {
                                                        i = R.id.tvState;
                                                        TextView tvState = (TextView) view.findViewById(R.id.tvState);
                                                        if (tvState != null) {
                                                            i = R.id.vAddress;
                                                            // If vAddress alone is missing, thirteen lookups
                                                            // have already succeeded when the message names
                                                            // vAddress.
                                                            LinearLayout vAddress = (LinearLayout) view.findViewById(R.id.vAddress);
                                                            if (vAddress != null) {
                                                                i = R.id.vpLogistics;
                                                                ViewPager vpLogistics = (ViewPager) view.findViewById(R.id.vpLogistics);
                                                                if (vpLogistics != null) {
                                                                    // The root is cast to LinearLayout only at this
                                                                    // point, after all fifteen lookups, so a wrong root
                                                                    // type is caught late.
                                                                    return new LogisticsBinding((LinearLayout) view, btnReceive, clLogistics, flOrderGoodsInfo, ivState, ivTopBg, llReceive, tabLayout, tvAddress, tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvState, vAddress, vpLogistics);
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
                }
            }
        }
        // Example: with tvPhone absent, i was last set to R.id.tvPhone, control drops out of the
        // enclosing ifs, and the message ends with the full resource name of tvPhone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
