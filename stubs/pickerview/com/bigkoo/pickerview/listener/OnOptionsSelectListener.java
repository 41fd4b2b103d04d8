/*
 * Replaces Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (the library
 * is not served here): told the chosen index of each options column when the picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes into the first, second and third column's list (0 for a column that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
