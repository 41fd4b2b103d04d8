/*
 * Replaces Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (the library is not
 * served here): NumberPicker columns for the date fields that PickerOptions.type shows (year,
 * month, day, hours, minutes, seconds), kept inside startDate..endDate and starting at date (or
 * now). Confirm hands the chosen Date to the OnTimeSelectListener; fields without a column keep
 * the start value. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    /** The date the columns currently show. */
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : of(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : of(2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampToRange();
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(column, newVal));
        }
        refresh();
    }

    private static Calendar of(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    private void clampToRange() {
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** True when every field above column i equals the bound's. */
    private boolean sameAbove(Calendar bound, int column) {
        for (int i = 0; i < column; i++) {
            if (current.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void onColumnChanged(int column, int index) {
        int value = minOf(column) + index;
        if (column < 2) {
            // A new year or month keeps the day, cut to the length of the new month.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[column], value);
        }
        clampToRange();
        refresh();
    }

    private int minOf(int column) {
        return sameAbove(start, column) ? start.get(FIELDS[column]) : current.getActualMinimum(FIELDS[column]);
    }

    private int maxOf(int column) {
        return sameAbove(end, column) ? end.get(FIELDS[column]) : current.getActualMaximum(FIELDS[column]);
    }

    /** Gives each column the values allowed for the columns above it and selects the current ones. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = minOf(i);
            int max = maxOf(i);
            String[] values = new String[Math.max(0, max - min + 1)];
            for (int v = 0; v < values.length; v++) {
                int shown = i == 1 ? min + v + 1 : min + v;
                values[v] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + LABELS[i];
            }
            setWheelValues(wheels[i], values, current.get(FIELDS[i]) - min);
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
