/*
 * Loading dialog: init reads "message" and "cancelable" from the fragment arguments, then
 * refreshMessage applies them to the dialog. When message is empty, the progress text is hidden
 * instead of shown. After changing message or cancelable, calling refreshMessage applies them
 * again.
 */
package app.ui.loading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.base.BaseDialogFragment;

/**
 * <pre>
 *     desc   : Loading弹窗
 * </pre>
 */
public class LoadingDialogFragment extends BaseDialogFragment<LoadingDialogView> {

    public String message;
    public boolean cancelable;

    @Override
    public Class<LoadingDialogView> getViewClass() {
        return LoadingDialogView.class;
    }

    @Override
    public void init() {
        super.init();
        // The argument bundle must be present or this line throws. Missing keys give a null
        // message and a cancelable value of false.
        Bundle args = getArguments();
        message = args.getString("message");
        cancelable = args.getBoolean("cancelable");
        refreshMessage();
    }

    public void refreshMessage() {
        boolean hasMessage = true;
        if (TextUtils.isEmpty(message)) {
            hasMessage = false;
        }
        setCancelable(cancelable);
        // dialog may still be null. In that case only the fragment flag is set and the progress
        // text is left unchanged.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }

        if (dialog != null) {
            // Touches outside never cancel the dialog, even when cancelable is true.
            dialog.setCanceledOnTouchOutside(false);
            if (hasMessage) {
                presenter.progressText.setVisibility(View.VISIBLE);
                presenter.progressText.setText(message);
            } else {
                presenter.progressText.setVisibility(View.GONE);
            }
        }
    }
}
