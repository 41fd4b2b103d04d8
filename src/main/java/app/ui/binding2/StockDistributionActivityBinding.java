/*
 * Gives the stock distribution screen typed access to its inflated views. bind resolves eight ids
 * in a fixed order, passes all found views to the constructor and casts the root to LinearLayout;
 * the constructor keeps five of them as final fields. When a lookup returns null, control leaves
 * the labelled block. The shared id local, last set just before that lookup, is then turned into a
 * resource name for the NullPointerException. Nothing here inflates or attaches views, so the root
 * must already contain the whole layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

/**
 * Exposes the default checkbox, the empty-state container, tabs, count text and pager; the empty
 * image, empty text and option text are required but not kept.
 */
public final class StockDistributionActivityBinding {
  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLocationCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * ivEmpty, tvEmpty and tvOption are accepted only for the constructor signature and never
   * stored.
   */
  public StockDistributionActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDefault,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEmpty, @NonNull TextView tvLocationCount,
      @NonNull TextView tvOption, @NonNull ViewPager viewPager) {
    this.cbDefault = cbDefault;
    this.layoutEmpty = layoutEmpty;
    this.tabLayout = tabLayout;
    this.tvLocationCount = tvLocationCount;
    this.viewPager = viewPager;
  }

  /**
   * Eight ids must resolve; a root that is not a LinearLayout throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static StockDistributionActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.cbDefault;
      // Because of these explicit casts, an id bound to a view of another class throws
      // ClassCastException instead of the missing-view error.
      CheckBox cbDefault = (CheckBox) rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      // Snake_case ids here sit beside camelCase ones, so each name must match the layout exactly.
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // tvLocationCount sits between tv_empty and tv_option in the lookup order, so with all three
      // missing the error names tv_empty.
      id = R.id.tvLocationCount;
      TextView tvLocationCount = (TextView) rootView.findViewById(id);
      if (tvLocationCount == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = (TextView) rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // The pager shares the vp id with other bindings and must be a plain ViewPager in this
      // layout.
      id = R.id.vp;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The three unkept views still pass through the constructor, so every id checked above has a
      // matching parameter here.
      return new StockDistributionActivityBinding((LinearLayout) rootView, cbDefault, ivEmpty, layoutEmpty,
          tabLayout, tvEmpty, tvLocationCount, tvOption, viewPager);
    }
    // Only reached through a break, so id is never a lookup that succeeded. For example, with
    // cbDefault present and iv_empty absent, it is iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
