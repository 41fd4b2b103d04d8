/*
 * Adapts the picker library's time-select event to DatePickerDialog.Callback.onDateSelected. It
 * passes only the date and drops the view.
 */
package app.ui.datepicker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public final class DateSelectListener implements OnTimeSelectListener {
    public final DatePickerDialog.Callback callback;

    @Override
    public final void onTimeSelect(Date date, View view) {
        DatePickerDialog.Callback cb = callback;
        // A null callback makes the selection a no-op.
        if (cb != null) {
            cb.onDateSelected(date);
        }
    }

    public DateSelectListener(DatePickerDialog.Callback callback) {
        this.callback = callback;
    }
}
