/*
 * A confirmation dialog with a title, an optional message and confirm and cancel buttons, laid out
 * by ConfirmDialogLayout. Callers get the dialog from show() and set its public fields, which
 * bindEvents copies onto the views. A button press goes to listener when one is set and otherwise
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorneno.merchant.R;
import app.ui.base.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment<ConfirmDialogLayout> {

  public String title;
  public String message;
  public String confirmText;
  public String cancelText;
  public ConfirmCallback listener;

  /**
   * A value of -1 keeps the layout's color; any other value is used as a color int.
   */
  public int cancelColor = -1;
  public int confirmColor = -1;
  public boolean confirmBold = true;
  public boolean cancelBold = false;

  public static ConfirmDialog show(FragmentActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
    return dialog;
  }

  @Override
  public Class<ConfirmDialogLayout> getBindingClass() {
    return ConfirmDialogLayout.class;
  }

  @Override
  public void bindEvents() {
    super.bindEvents();

    // The dialog takes 74% of the screen width, wraps its height and is centered; for example,
    // 1080 px gives 799 px.
    setLayout(0.74f, 0, Gravity.CENTER);

    if (!TextUtils.isEmpty(title))
      delegate.tvTitle.setText(title);

    if (!TextUtils.isEmpty(confirmText))
      delegate.tvConfirm.setText(confirmText);

    if (!TextUtils.isEmpty(cancelText))
      delegate.tvCancel.setText(cancelText);

    if (confirmColor != -1)
      delegate.tvConfirm.setTextColor(confirmColor);

    if (cancelColor != -1)
      delegate.tvCancel.setTextColor(cancelColor);

    delegate.tvConfirm.getPaint().setFakeBoldText(confirmBold);
    delegate.tvCancel.getPaint().setFakeBoldText(cancelBold);

    // The message area is hidden when message is null or empty.
    delegate.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    delegate.tvMessage.setText(message);

    // These text views are made visible every time; whether the message shows is decided by its
    // container vMessage.
    delegate.tvTitle.setVisibility(View.VISIBLE);
    delegate.tvMessage.setVisibility(View.VISIBLE);

    // Touching outside does not close the dialog.
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().setCancelable(true);

    // The key listener returns true for back and so consumes it, which means back does not close
    // the dialog even though it is cancelable.
    getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

    delegate.setClickListeners(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With a listener set, the dialog stays open unless the listener dismisses it.
        if (null != listener) {
          listener.onConfirm(ConfirmDialog.this);
        } else {
          dismissDialog(false, false);
        }
      }
    }, R.id.tvConfirm);

    delegate.setClickListeners(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != listener) {
          listener.onCancel(ConfirmDialog.this);
        } else {
          dismissDialog(false, false);
        }
      }
    }, R.id.tv_cancel);

  }

  /**
   * Both callbacks receive the dialog, so the handler can dismiss it itself.
   */
  public interface ConfirmCallback {
    void onConfirm(DialogFragment dialog);
    void onCancel(DialogFragment dialog);
  }

}
