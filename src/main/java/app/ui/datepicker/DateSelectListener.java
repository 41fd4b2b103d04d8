package app.ui.datepicker;

import android.view.View;

import f.d.a.h.g_2;

import java.util.Date;

/**
 * Adapts the picker's date-selected callback to DatePickerDialog.Callback.
 */
public final class DateSelectListener implements g_2 {
    public final DatePickerDialog.Callback callback;

    @Override
    public final void a(Date date, View view) {
        DatePickerDialog.Callback cb = callback;
        // The callback may be null, so a pick is then simply ignored.
        if (cb != null) {
            cb.onDateSelected(date);
        }
    }

    public DateSelectListener(DatePickerDialog.Callback callback) {
        this.callback = callback;
    }
}
