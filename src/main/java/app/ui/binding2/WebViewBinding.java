/*
 * Binds a layout holding one WebView. bind finds it by R.id.webView, throws naming that id if it
 * is absent, and wraps it.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class WebViewBinding {
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View view) {
    WebView webView = view.findViewById(R.id.webView);
    if (webView == null) {
      String missingId = view.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs after the lookup, so a missing WebView is reported first.
    return new WebViewBinding((LinearLayout) view, webView);
  }
}
