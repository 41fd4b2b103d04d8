/*
 * Makes an activity closable by swiping it away. onCreate clears the window backgrounds and
 * inflates a SwipeBackLayout into a shared SwipeBackHelper. onPostCreate then moves the decor
 * view's content root into that layout and puts the layout back into the decor view. findViewById
 * falls back to the layout so lookups still work after the move. onPostCreate reads the layout
 * built in onCreate, so subclasses that override either method must call super.
 */
package app.swipeback;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lorneno.merchant.R;
import app.util2.AppUtils;

import library.common.framework.ui.swipeback.SwipeBackLayout;

/**
 * 滑动退出的 Activity
 * 如果需要设置滑动退出效果，需要继承自此类
 */
public class SwipeBackActivity extends AppCompatActivity {
    public SwipeBackHelper swipeHelper;

    /**
     * 本窗口中找不到时，再到滑动布局中查找
     */
    @Override
    public View findViewById(int id) {
        // The window is searched first. The swipe layout is searched only when nothing is found
        // and the layout already exists, so before onCreate finishes only the window result is
        // returned.
        View v = super.findViewById(id);
        if (v == null && swipeHelper != null && swipeHelper.swipeLayout != null) {
            v = swipeHelper.swipeLayout.findViewById(id);
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line swipeHelper is null; onPostCreate and findViewById both read it
        // afterwards.
        swipeHelper = new SwipeBackHelper(this);
        // 最底层的activity背景设置为透明
        swipeHelper.activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor drawable as well leaves the content view, which gets the theme
        // background in onPostCreate, as the only opaque backdrop.
        swipeHelper.activity.getWindow().getDecorView().setBackgroundDrawable(null);
        // Inflated without a parent; it is attached to the decor view only in onPostCreate.
        swipeHelper.swipeLayout = (SwipeBackLayout) View.inflate(swipeHelper.activity, R.layout.com_swipeback_layout, null);
        swipeHelper.swipeLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int i, float v) {
            }

            @Override
            public void onScrollOverThreshold() {
            }

            @Override
            public void onEdgeTouch(int state) {
                // 开始滑动时如果正在显示输入法，则关闭它
                AppUtils.hideKeyboard(SwipeBackActivity.this);
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackLayout swipeLayout = swipeHelper.swipeLayout;
        Activity activity = swipeHelper.activity;
        // 用主题的窗口背景作为内容视图的背景
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // Id 0 comes back when the theme defines no window background, and
        // setBackgroundResource(0) then just clears the background.
        int background = array.getResourceId(0, 0);
        array.recycle();
        // 把原内容视图移入滑动布局，再把滑动布局放到 DecorView 中
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decorView.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The child must be detached first, because a view that already has a parent cannot be
        // added to another.
        decorView.removeView(decorChild);
        swipeLayout.addView(decorChild);
        swipeLayout.setContentView(decorChild);
        // Added after the content is set. It sits beside the keyboard listener from onCreate.
        swipeLayout.addSwipeListener(new SwipeFinishListener(activity));
        decorView.addView(swipeLayout);
    }
}
