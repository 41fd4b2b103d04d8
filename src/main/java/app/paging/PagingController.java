/*
 * Drives page-by-page loading for a list. loadNext moves the shared PagingState forward and asks
 * that state's listener to fetch the page. refresh is called after the data changes: it clears the
 * loading flag and redraws whichever of the three adapter kinds is attached.
 */
package app.paging;

import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ListPagingHelper;
import app.recycler.ItemContainer;

/** 
控制一个列表
**/
public class PagingController<T> {

	public PagingState state;

	/** 
	数据适配器
	**/
	public ItemContainer<T> adapter;

	/** 
	SET ADAPTER AND STATE CONTROLLER TO HELP, PAGING CAN WORKS NORMAL
	@param adapter
	@param state
	**/
	public PagingController(ItemContainer<T> adapter, PagingState state) {
		this.adapter = adapter;
		this.state = state;
		// Starting at 0 means the first loadNext, with reset true or false, asks for page 1 with
		// 10 items.
		this.state.position = 0;
		this.state.pageSize = 10;
	}


	/** 
	如果你修改了底层的集合,调用这个方法一次
	***/
	public void refresh(boolean refreshAnchor) {
		synchronized (state.lock) {
			state.loading = false;
		}

		// true saves the current page as the anchor; false moves position back to the last saved
		// anchor.
		if (refreshAnchor) {
			state.anchor = state.position;
		} else {
			state.position = state.anchor;
		}

		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		} else if (adapter instanceof BaseExpandableListAdapter) {
			((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
		} else if (adapter instanceof RecyclerView.Adapter) {
			((RecyclerView.Adapter) adapter).notifyDataSetChanged();
		}
	}

	/** 
	当前页码是否不大于1
	**/
	public boolean isFirstPage() {
		return state.position <= 1;
	}
	
	/** 
	加载下一页	
	@param reset 如果为true,则从第一页重新加载,否则加载下一页
	**/
	public void loadNext(boolean reset) {
		// The loading check and set share state.lock, so a second call made before refresh returns
		// without asking for another page.
		synchronized (state.lock) {
			if (state.loading) return;

			state.loading = true;
		}

		// The page request that follows needs state to be a ListPagingHelper.ListenerPagingState;
		// any other subclass fails the cast.
		if (reset) {
			state.position = 1;
		} else {
			state.position++;
		}

		// 由状态持有的监听器加载该页
		((ListPagingHelper.ListenerPagingState) state).listener.onPageChanged(state.position, state.pageSize);
	}
}
