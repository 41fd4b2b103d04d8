// Replaces SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): only the
// members the app calls. The served 2.x kernel (io.github.scwang90:refresh-layout-kernel:2.1.0) is
// built on the old support library (android.support.v4.view.NestedScrollingParent...) and does not
// load beside AndroidX without jetifying, so pull-to-refresh is handed to AndroidX
// SwipeRefreshLayout and load-more is driven from the content's scroll end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final SwipeRefreshLayout swipeLayout;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean loading = false;
    private boolean noMoreData = false;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                setNoMoreData(false);
                refreshListener.onRefresh(this);
            } else {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        // The creator is only stored and never used, so no refresh header is built from it;
        // SmartRefreshLayout makes its header with this creator.
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** The first child from the layout becomes the refreshable content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) != swipeLayout) {
            View content = getChildAt(0);
            removeView(content);
            swipeLayout.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            watchScrollEnd(content);
        }
        addView(swipeLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            footer.getView().setVisibility(GONE);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        swipeLayout.setEnabled(enableRefresh);
    }

    private void watchScrollEnd(View content) {
        // Load-more fires only for RecyclerView content, on a downward scroll that reaches the
        // bottom; other content never loads more, unlike the library, which loads more from any
        // scrollable content.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || noMoreData || loadMoreListener == null || swipeLayout.isRefreshing()) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
            footer.onLoading();
        }
        loadMoreListener.onLoadMore(this);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        swipeLayout.setEnabled(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the spinner stops at once, whereas the library lets its
        // header show a success or failure state first.
        swipeLayout.setRefreshing(false);
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        // The delay is ignored and the load ends now, whereas the library waits the given
        // milliseconds before finishing.
        loading = false;
        setNoMoreData(noMoreData);
        if (footer != null && !noMoreData) {
            footer.getView().setVisibility(GONE);
        }
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
            footer.getView().setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    public boolean isRefreshing() {
        return swipeLayout.isRefreshing();
    }
}
