/*
 * Replaces Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (the library
 * is not served here): told the chosen date when the time picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
