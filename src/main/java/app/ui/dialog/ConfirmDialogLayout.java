/*
 * Inflates the dialog_confirm layout without a title bar and looks up the views that ConfirmDialog
 * fills.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorneno.merchant.R;
import app.ui.base.BaseSimplePage;

public class ConfirmDialogLayout extends BaseSimplePage {
  public TextView tvTitle;
  public TextView tvMessage;
  public TextView tvConfirm;
  public TextView tvCancel;
  public View vMessage;
  public View vBtnDivider;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_confirm;
  }

  @Override
  public void onInitialize() {
    // These fields stay null until onInitialize runs, and ConfirmDialog's bindEvents reads them
    // through delegate.
    tvTitle = (TextView) findView(R.id.tv_title);
    tvMessage = (TextView) findView(R.id.tv_message);
    tvConfirm = (TextView) findView(R.id.tvConfirm);
    tvCancel = (TextView) findView(R.id.tv_cancel);

    vMessage = findView(R.id.v_message);
    tvCancel = (TextView) findView(R.id.tv_cancel);
    vBtnDivider = findView(R.id.v_btnDivider);
  }

}
