/*
 * String helpers for display text: colored spans for required-field marks and highlighted
 * substrings, a null-or-blank test that also treats the literal text "null" as empty, fallbacks
 * built on that test, list joining and digit-by-digit Chinese numerals.
 */
package app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.lorneno.merchant.R;

import com.lorneno.merchant.AppDroid;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TextStyleUtils {
    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static SpannableStringBuilder appendRequiredMark(Context context, String str) {
        String format = String.format("%s%s", new Object[]{str, " *"});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // The span starts at the original text's length, so only the appended space and asterisk
        // are colored; for a two-character label it covers indices 2 to 4. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_ff484f)), str.length(), spannableStringBuilder.length(), 33);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder highlightSubstring(Context context, String str, String highlight) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Only the first occurrence is colored; highlight must occur in str, since an index of -1
        // makes setSpan throw.
        int indexOf = str.indexOf(highlight);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_ff484f)), indexOf, highlight.length() + indexOf, 33);
        return spannableStringBuilder;
    }

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    public static String joinWithSeparator(List<String> list, String str) {
        // A null list gives null and an empty list an empty string; a, b, c joined with "," gives
        // "a,b,c".
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (first) {
                first = false;
            } else {
                sb.append(str);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String toChineseNumber(int number) {
        String str = "";
        if (number >= 10) {
            // Each decimal digit maps to its own numeral with no place words, built by recursing
            // on the leading digits: 105 becomes 一零五 and 20 becomes 二零.
            str = "" + toChineseNumber(number / 10);
        }
        int digit = number % 10;
        if (digit == 0) {
            return str + "零";
        }
        if (digit == 1) {
            return str + "一";
        }
        if (digit == 2) {
            return str + "二";
        }
        if (digit == 3) {
            return str + "三";
        }
        if (digit == 4) {
            return str + "四";
        }
        if (digit == 5) {
            return str + "五";
        }
        if (digit == 6) {
            return str + "六";
        }
        if (digit == 7) {
            return str + "七";
        }
        if (digit == 8) {
            return str + "八";
        }
        if (digit == 9) {
            return str + "九";
        }
        return str;
    }

    public static String valueOrDefault(String str, String defaultValue) {
        return !isEmptyOrNull(str) ? str : defaultValue;
    }

    public static String valueOrNone(String str) {
        // The fallback is the common_no string resource, read through the application instance.
        return !isEmptyOrNull(str) ? str : AppDroid.getInstance().getString(R.string.common_no);
    }
}
