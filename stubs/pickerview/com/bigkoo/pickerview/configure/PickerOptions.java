/*
 * Replaces Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (the library is not
 * served here): the settings a picker is built from, as public fields under the library's names.
 * Only the settings the app uses.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    /** Time picker columns shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Initial date; null means now. */
    public Calendar date;
    /** Selectable range; null ends fall back to 1900-01-01 and 2100-12-31. */
    public Calendar startDate;
    public Calendar endDate;

    /** The view the picker is added to when it is not a dialog. */
    public ViewGroup decorView;
    public Context context;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6F;
    /** Shown in its own Dialog (true) or added on top of decorView (false). */
    public boolean isDialog;
    /** A tap outside the picker (or back, in a dialog) dismisses it. */
    public boolean cancelable = true;

    public final int buildType;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
