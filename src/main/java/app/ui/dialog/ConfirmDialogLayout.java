package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import app.ui.Ids;
import app.ui.Layouts;
import app.ui.base.BaseSimplePage;

/**
 * Layout holder for the confirm dialog; it has no title bar because it extends BaseSimplePage.
 */
public class ConfirmDialogLayout extends BaseSimplePage {
  public TextView tvTitle;
  public TextView tvMessage;
  public TextView tvConfirm;
  public TextView tvCancel;
  public View vMessage;
  public View vBtnDivider;

  @Override
  public int getLayoutId() {
    return Layouts.dialog_confirm;
  }

  @Override
  public void onInitialize() {
    tvTitle = (TextView) findView(Ids.tv_title);
    tvMessage = (TextView) findView(Ids.tv_message);
    tvConfirm = (TextView) findView(Ids.tvConfirm);
    tvCancel = (TextView) findView(Ids.tv_cancel);

    vMessage = findView(Ids.v_message);
    tvCancel = (TextView) findView(Ids.tv_cancel);
    vBtnDivider = findView(Ids.v_btnDivider);
  }

}
