/*
 * Binds a dialog's state icon, result title and description, found under the ids ivState, tvResult
 * and tvDesc, to an inflated LinearLayout root. bind walks the three ids inside a labelled block,
 * and any missing view jumps to a single throw that names it through its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorneno.merchant.R;

/**
 * Hand-written view binding of the views DialogDiscountVerificationBinding's callers read (no inflate: bind an inflated view).
 */
public final class DialogDiscountVerificationBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  private DialogDiscountVerificationBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView desc) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.desc = desc;
  }

  /**
   * Declared to return View, although the stored root is a LinearLayout; callers needing the
   * narrower type must use the root field.
   */
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * id is assigned before each lookup, so when break leaves the block, id still holds the missing
   * one. The return inside the block means the code after it runs only on failure.
   */
  @NonNull
  public static DialogDiscountVerificationBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ivState;
      ImageView icon = view.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = view.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      return new DialogDiscountVerificationBinding((LinearLayout) view, icon, title, desc);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
