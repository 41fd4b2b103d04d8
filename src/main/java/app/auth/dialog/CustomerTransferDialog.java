/*
 * The view side of MerchantSelectDialog. It shows merchants in a two-column grid with spacing. The
 * title states how many merchants remain, followed by the search keyword in red.
 * MerchantSelectDialog and CustomerTransferTouchListener call showSummary again whenever the list
 * changes.
 */
package app.auth.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseSimplePage;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;

public class CustomerTransferDialog extends BaseSimplePage {


    @Override
    public void onInitialize() {
        titleView = (TextView) findView(R.id.tv_title);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        Button confirmButton = (Button) findView(R.id.btnConfirm);

        customerRecyclerView = (RecyclerView) findView(R.id.rv);

        // Two merchants per row.
        customerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 添加分割线
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        // The spacing rule matches the brand grid: dp_10 of empty space and no trailing divider.
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.hideLastDivider();
        builder.asSpace();
        builder.build().addTo(customerRecyclerView);

        customerAdapter = new MerchantListAdapter(getContext());
        customerRecyclerView.setAdapter(customerAdapter);
    }

    public MerchantListAdapter customerAdapter;

    public TextView titleView;

    public RecyclerView customerRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_customer_transfer;
    }

    /**
     * The count comes from the adapter's current items, so this must be called after items is set
     * and after each removal. For example, 3 items fill the resource's number placeholder with 3.
     */
    public void showSummary(String searchKeyword) {
        String combinedText = getFormattedString(R.string.merchant_transfer_merchant_count_tips, customerAdapter.items.size());

        setTextWithColoredPart(titleView, combinedText, searchKeyword, R.color.c_ff484f);
    }

    /**
     * The colored part is appended after baseText, and only that appended tail is colored.
     */
    private void setTextWithColoredPart(TextView textView, String baseText, String coloredPart, int colorResId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s%s", baseText, coloredPart));

        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorResId));
        // The span runs from the end of baseText to the end of the text. With a 10-char base and
        // keyword "ab", it covers [10, 12).
        builder.setSpan(span, baseText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }
}
