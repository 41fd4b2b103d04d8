/*
 * Gives typed access to a tabbed screen's views: a title FrameLayout with a back image, a
 * TabLayout and a ViewPager under one LinearLayout root. bind looks up each child by id, throws on
 * the first one missing, and only then casts the root and stores the references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_activity); bind looks up every view by id.
 */
public final class TorreRiaActivityBinding {
  /**
   * Same object as the rootView handed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  private TorreRiaActivityBinding(@NonNull LinearLayout root, @NonNull FrameLayout flTitle, @NonNull ImageView back, @NonNull TabLayout tabLayout, @NonNull ViewPager pager) {
    this.root = root;
    this.flTitle = flTitle;
    this.back = back;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in field order and stop at the first missing id, so the exception names only that
   * one view even if later ones are absent too.
   */
  @NonNull
  public static TorreRiaActivityBinding bind(@NonNull View rootView) {
    FrameLayout flTitle = find(rootView, R.id.flTitle, "flTitle");
    ImageView back = find(rootView, R.id.back, "back");
    TabLayout tabLayout = find(rootView, R.id.tabLayout, "tabLayout");
    ViewPager pager = find(rootView, R.id.pager, "pager");
    return new TorreRiaActivityBinding((LinearLayout) rootView, flTitle, back, tabLayout, pager);
  }

  /**
   * Returns the first match for id in a depth-first search that starts at rootView itself; the
   * thrown message carries the readable name, because the numeric id alone would not identify the
   * view.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
