/*
 * A list page that inflates a shared back-title bar, keeps references to its views, and on
 * initialize colors the title area and makes the left area finish the activity. The right side
 * shows either an icon or text, and the helpers switch between the two. createTitleBar must have
 * run before these helpers, because they use the fields it sets.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorneno.merchant.R;

import com.jaeger.library.StatusBarUtil;

public abstract class BaseTitlePage extends BaseListPage {

  @Override
  public int getTitleHeight() {
    return getResources2().getDimensionPixelSize(R.dimen.title_height);
  }


  /**
   * When attached, it makes the status bar translucent with alpha 0 and colors the group from
   * getTitleGroup(); otherwise it colors the titleGroup field and adjusts the fragment's top
   * padding for it. Both paths then apply setStatusBarStyle.
   */
  public void applyStatusBarColor() {
    int color = ContextCompat.getColor(getActivity(), R.color.c_ffffff);
    if(attached) {
      StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
      getTitleGroup().setBackgroundColor(color);
    } else {
      titleGroup.setBackgroundColor(color);
      adjustFragmentTopPadding(fragment, titleGroup);
    }

    setStatusBarStyle(getActivity());
  }

  public void showBottomLine() {
    bottomLine.setVisibility(View.VISIBLE);
  }

  /**
   * The icon and the text are exclusive: showing one hides the other, as showRightText does the
   * other way round.
   */
  public void showRightIcon(int icon) {
    rightIcon.setVisibility(View.VISIBLE);
    rightTextView.setVisibility(View.GONE);
    rightIcon.setImageResource(icon);
  }

  public void setRightClick(View.OnClickListener listener) {
    setClickListeners(listener, R.id.v_right);
  }

  public void showRightText(int text) {
    rightIcon.setVisibility(View.GONE);
    rightTextView.setVisibility(View.VISIBLE);
    rightTextView.setText(text);
  }

  public void setRightVisibility(int visible) {
    rightContainer.setVisibility(visible);
  }

  public View leftView, backView, rightContainer;

  public TextView titleView, rightTextView;

  public ImageView rightIcon;
  public View bottomLine;

  @Override
  public View createTitleBar(ViewGroup parent) {
    // Because parent is given as root, the layout is attached to parent and parent is returned, so
    // each lookup searches the whole parent.
    View titleBar = LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_back_title, parent);
    leftView = titleBar.findViewById(R.id.v_left);
    backView = titleBar.findViewById(R.id.vBack);
    titleView = (TextView) titleBar.findViewById(R.id.tv_title);
    rightContainer = titleBar.findViewById(R.id.v_right);
    rightIcon = (ImageView) titleBar.findViewById(R.id.iv_right);
    rightTextView = (TextView) titleBar.findViewById(R.id.tvRight);
    bottomLine = titleBar.findViewById(R.id.bottomLine);
    return titleBar;
  }

  @Override
  public void onInitialize() {
    applyStatusBarColor();
    // Tapping the left area closes the hosting activity.
    setClickListeners(view -> getActivity().finish(), R.id.v_left);
  }

}
