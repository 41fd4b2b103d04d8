/*
 * View for the loading dialog: it inflates dialog_progress and, in onInitialize, keeps the
 * tv_progressText view that LoadingDialogFragment fills with its message.
 */
package app.ui.loading;

import android.widget.TextView;

import com.lorneno.merchant.R;
import app.ui.base.BaseSimplePage;

public class LoadingDialogView extends BaseSimplePage {

    public TextView progressText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void onInitialize() {
        progressText = (TextView) findView(R.id.tv_progressText);
    }
}
