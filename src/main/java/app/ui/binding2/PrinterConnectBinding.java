/*
 * Checks that a LinearLayout root holds two printer-related TextViews, then returns a binding that
 * exposes tvConnectPrinter. A missing ID raises NullPointerException with its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class PrinterConnectBinding {
    public final TextView tvConnectPrinter;

    public PrinterConnectBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.tvConnectPrinter = textView2;
    }

    public static PrinterConnectBinding bind(View view) {
        // tvBuyPrinter is checked first, so a layout lacking both views reports tvBuyPrinter.
        int i = R.id.tvBuyPrinter;
        TextView textView = (TextView) view.findViewById(R.id.tvBuyPrinter);
        if (textView != null) {
            i = R.id.tvConnectPrinter;
            TextView textView2 = (TextView) view.findViewById(R.id.tvConnectPrinter);
            if (textView2 != null) {
                return new PrinterConnectBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
