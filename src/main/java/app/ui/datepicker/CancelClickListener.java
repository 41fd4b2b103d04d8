/*
 * Connects the picker's cancel button to DatePickerDialog.Callback.onCancel.
 */
package app.ui.datepicker;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final DatePickerDialog.Callback callback;

    @Override
    public final void onClick(View view) {
        DatePickerDialog.Callback cb = callback;
        // With a null callback, the click does nothing.
        if (cb != null) {
            cb.onCancel();
        }
    }

    public CancelClickListener(DatePickerDialog.Callback callback) {
        this.callback = callback;
    }
}
