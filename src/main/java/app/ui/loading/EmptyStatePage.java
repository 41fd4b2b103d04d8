/*
 * Builds the empty-state view for a page holder, with a message, an image, a back button that
 * finishes the activity and an optional background. The constructor reads the platform status bar
 * height once. createView uses that height as top padding only when both showBackButton and
 * statusBarPaddingEnabled are set, so both flags must be set before createView runs.
 */
package app.ui.loading;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import com.lorneno.merchant.R;
import app.view.AbstractViewHolder;

public class EmptyStatePage extends AbstractViewHolder {

    public static Toast sharedToast;
    public Snackbar snackbar;

    public Activity activity;
    public LoadingDialogFragment loadingDialog;
    public boolean showBackButton;
    public boolean statusBarPaddingEnabled;
    public int statusBarHeight;

    public EmptyStatePage(View view, Activity activity) {
        super(view);
        this.activity = activity;

        // getIdentifier returns 0 when the dimen is not found. statusBarHeight then stays 0 and
        // the padding step adds nothing.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
    }

    @Override
    public View createView(String message, int flag, String showText, int backgroundColorRes, View.OnClickListener onClickListener) {
        View contentView = inflate2(R.layout.layout_load_empty);
        TextView tvMessage = contentView.findViewById(R.id.tv_empty);
        View btnBack = contentView.findViewById(R.id.v_loadBack);
        // Visibility follows showBackButton at build time. Changing the flag later does not affect
        // a view that was already built.
        btnBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        // 顶部留出状态栏高度
        if (showBackButton && statusBarPaddingEnabled) {
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }
        btnBack.setOnClickListener(new BackClickListener(EmptyStatePage.this));
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setText(R.string.common_empty);
        }
        // Only positive resource IDs are applied; 0 keeps the layout's own background.
        if (backgroundColorRes > 0) {
            contentView.setBackgroundResource(backgroundColorRes);
        }

        ImageView ivMessage = contentView.findViewById(R.id.iv_empty);
        // flag is used as a drawable resource ID. A value of 0 or less falls back to
        // icon_normal_empty.
        if (flag > 0) {
            ivMessage.setImageResource(flag);
        } else {
            ivMessage.setImageResource(R.drawable.icon_normal_empty);
        }

        // The listener passed in goes to v_empty, not to the back button, which always gets a
        // BackClickListener.
        contentView.findViewById(R.id.v_empty).setOnClickListener(onClickListener);
        return contentView;
    }

}
