/*
 * Gives typed access to a FrameLayout root's views: its member text views, avatar, payment-option
 * icons, price list, scroll view and an included title bar, held as a nested TitleBarBinding. bind
 * checks thirteen ids in a fixed order and stops at the first missing one to throw a
 * NullPointerException with its resource name. The included title view goes to
 * TitleBarBinding.bind as soon as it is found, before the remaining ids are checked. The
 * constructor stores eight of the views and the nested binding in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBarBinding;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.RoundImageView;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class VipPayBinding {
    /**
     * Holds what TitleBarBinding.bind returned for the R.id.includeTitle view, not that view
     * itself.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Typed as the common library's RoundImageView; a different view class under R.id.ivAvatar
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageView payAlipayIcon;

    @NonNull
    public final ImageView payWxIcon;

    /**
     * Holds the RecyclerView found under R.id.rvPriceList.
     */
    @NonNull
    public final RecyclerView priceList;

    /**
     * Holds the view under R.id.scrollView, which must be a ListenableScrollView for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final ListenableScrollView scrollView;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView vipLabelText;

    /**
     * Makes no null or type checks; the fields' non-null promise rests on bind having found every
     * view and built the title binding.
     */
    public VipPayBinding(@NonNull FrameLayout rootView, @NonNull Button btnPay,
            @NonNull TitleBarBinding titleBar, @NonNull RoundImageView avatarImage,
            @NonNull ImageView payAlipayIcon, @NonNull ImageView payWxIcon,
            @NonNull LinearLayout vipLayout, @NonNull RecyclerView priceList,
            @NonNull ListenableScrollView scrollView, @NonNull TextView endDateText,
            @NonNull TextView nameText, @NonNull TextView vipLabelText,
            @NonNull LinearLayout payAlipayLayout, @NonNull LinearLayout payWxLayout) {
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.payAlipayIcon = payAlipayIcon;
        this.payWxIcon = payWxIcon;
        this.priceList = priceList;
        this.scrollView = scrollView;
        this.endDateText = endDateText;
        this.nameText = nameText;
        this.vipLabelText = vipLabelText;
    }

    @NonNull
    public static VipPayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it names the id whose lookup
        // failed.
        int id;
        missingId: {
            id = R.id.btnPay;
            Button btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            // Looked up as a plain View, because it is passed straight to TitleBarBinding.bind
            // rather than stored.
            id = R.id.includeTitle;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // Runs before ivAvatar and the later ids are checked. Any exception from
            // TitleBarBinding.bind leaves this method directly rather than through the missing-id
            // message below.
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

            id = R.id.ivAvatar;
            RoundImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ivPayAlipay;
            ImageView payAlipayIcon = rootView.findViewById(id);
            if (payAlipayIcon == null) {
                break missingId;
            }

            id = R.id.ivPayWx;
            ImageView payWxIcon = rootView.findViewById(id);
            if (payWxIcon == null) {
                break missingId;
            }

            id = R.id.llVip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            // The lookup order sets the report: if both rvPriceList and vPayTypeWx are absent,
            // rvPriceList is named.
            id = R.id.rvPriceList;
            RecyclerView rvPriceList = rootView.findViewById(id);
            if (rvPriceList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ListenableScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = rootView.findViewById(id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvVipLabel;
            TextView tvVipLabel = rootView.findViewById(id);
            if (tvVipLabel == null) {
                break missingId;
            }

            id = R.id.vPayTypeAlipay;
            LinearLayout vPayTypeAlipay = rootView.findViewById(id);
            if (vPayTypeAlipay == null) {
                break missingId;
            }

            id = R.id.vPayTypeWx;
            LinearLayout vPayTypeWx = rootView.findViewById(id);
            if (vPayTypeWx == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, after the nested title
            // binding has already been built.
            return new VipPayBinding((FrameLayout) rootView, btnPay, titleBar, avatarImage,
                    payAlipayIcon, payWxIcon, llVip, rvPriceList, scrollView, tvEndDate, tvName,
                    tvVipLabel, vPayTypeAlipay, vPayTypeWx);
        }
        // getResourceName gives the package:type/entry name of the id left from the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
