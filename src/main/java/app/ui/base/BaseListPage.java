/*
 * Drives a paged list. initRefresh ties an ItemAdapter and a SmartRefreshLayout to a
 * PagingController, and one listener serves both pull-to-refresh and load-more. Results come back
 * through setPage or showError, which use the controller's isFirstPage to choose between replacing
 * items and finishing the refresh, or appending items and finishing the load-more; both then
 * report back through refresh(). initRefresh must run before either of them, because they use
 * loadHelper, adapter and refreshLayout.
 */
package app.ui.base;

import android.content.Intent;
import android.view.View;

import app.ui.loading.EmptyStatePage;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorneno.merchant.base.api.PageResponse;

import app.recycler.ItemAdapter;
import app.paging.PageListener;
import app.paging.PagingController;
import app.paging.PagingLoader;
import app.paging.PagingState;
import app.fragment.host.BasePageDelegate;
import app.list.ListPagingHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPage extends BasePageDelegate {

  /**
   * Shows the empty and error views; it is created by createPresenter, and while it is null
   * setPage shows no empty view.
   */
  public EmptyStatePage stateHolder;

  public SmartRefreshLayout refreshLayout;

  public ItemAdapter adapter;

  public PagingController loadHelper;

  /**
   * Returns the new controller. When pageListener is a PagingLoader, both gestures call its
   * fetchPage; otherwise refresh calls loadNext(true) and load-more calls loadNext(false). With
   * immediate set, it shows the loading view and starts the first page at once.
   */
  public <T> PagingController<T> initRefresh(
    ItemAdapter<T> adapter,
    SmartRefreshLayout smartRefreshLayout,
    PageListener pageListener,
    boolean immediate
  ) {
    this.adapter = adapter;
    this.refreshLayout = smartRefreshLayout;
    loadHelper = new PagingController<>(adapter, new ListPagingHelper.ListenerPagingState(pageListener));
    OnRefreshLoadMoreListener refresh = new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        if (pageListener instanceof PagingLoader) {
          ((PagingLoader) pageListener).fetchPage();
        } else {
          loadHelper.loadNext(true);
        }
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageListener instanceof PagingLoader) {
          ((PagingLoader) pageListener).fetchPage();
        } else {
          loadHelper.loadNext(false);
        }
      }
    };
    // one listener serves both refresh and load-more; the kernel turns load-more on unless it
    // was set by hand
    smartRefreshLayout.setOnRefreshLoadMoreListener(refresh);
    if (immediate) {
      showLoading();
      loadHelper.loadNext(true);
    }
    return loadHelper;
  }

  public EmptyStatePage createStateHolder(View view) {
    stateHolder = new EmptyStatePage(view, getActivity());
    stateHolder.statusBarPaddingEnabled = true;
    return stateHolder;
  }

  /**
   * On a first page it fails the refresh, and only if the list is empty does it show an error view
   * whose retry reloads page one; items already shown stay. On a later page it shows a toast and
   * fails the load-more. Both paths report refresh(false).
   */
  public void showError(String hint) {
    restoreView();
    // isFirstPage() here marks a first-page load: an error with no items shows a retry view, while a
    // later page only shows a toast.
    if (loadHelper.isFirstPage()) {
      refreshLayout.finishRefresh(false);
      if (adapter.getItemCount() == 0)
        showError(hint, view -> {
          showLoading();
          loadHelper.loadNext(true);
        });
    } else {
      showToast(hint);
      refreshLayout.finishLoadMore(0, false, false);
    }
    loadHelper.refresh(false);
  }

  public void onPageLoaded(PageResponse pageResponse) {
    setPage(pageResponse, true, null, null, null);
  }

  public void onPageLoadedWithMessage(PageResponse pageResponse, String message) {
    setPage(pageResponse, true, message, null, null);
  }

  /**
   * A null pageResponse is handled like a page with no records.
   */
  public void setPage(
    PageResponse pageResponse,
    boolean showEmpty,
    String title,
    String hint,
    View.OnClickListener action
  ) {
    restoreView();

    List records = pageResponse != null ? pageResponse.getRecords() : null;

    boolean hasData = records != null && records.size() > 0;
    // A page of fewer than 10 records is taken as the last one: 7 records set noMore, while
    // exactly 10 allow another load.
    boolean noMore = records == null || records.size() < 10;

    if (loadHelper.isFirstPage()) {
      // The empty view appears only for a first page with no records when showEmpty is set, and it
      // uses title as its text and a retry that reloads page one.
      if (!hasData && showEmpty) {
        View.OnClickListener retry = view -> {
          showLoading();
          loadHelper.loadNext(true);
        };
        EmptyStatePage statePage = this.stateHolder;
        if (statePage != null) {
          View emptyView = statePage.createView(title, -1, null, -1, retry);
          statePage.viewReplacer.replaceView(emptyView);
        }
      }
      // The first page replaces the items with records, which is null when there is no response or
      // no records.
      adapter.items = records;
      refreshLayout.finishRefresh(true);
      refreshLayout.setNoMoreData(noMore);
    } else {
      if (hasData) {
        // A later page appends to the items, creating the list first if the first page left it
        // null.
        if (null == adapter.items)
          adapter.items = new ArrayList<>();
        adapter.items.addAll(records);
        adapter.notifyDataSetChanged();
      }
      // Ends load-more as a success with no delay, and marks no more data when fewer than 10
      // records came back.
      refreshLayout.finishLoadMore(0, true, noMore);
    }
    // Reports to the controller whether records arrived; showError makes the same call with false.
    loadHelper.refresh(hasData);
  }

  @Override
  public EmptyStatePage createPresenter(View content) {
    return createStateHolder(content);
  }

  /**
   * Empty by default; subclasses override it to handle the results passed on by BaseActivity,
   * BaseFragment and BaseDialogFragment.
   */
  public void onResult(int requestCode, int resultCode, Intent data) {};

}
