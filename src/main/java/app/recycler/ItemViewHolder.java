/*
 * Row holder that carries the optional binding object, caches child lookups by id, and keeps the
 * child ids whose taps and long presses RecyclerTouchDispatcher tests in insertion order.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/** 
保存相对子控件稳定的引用
**/
public class ItemViewHolder extends RecyclerView.ViewHolder {

	public SparseArray<View> viewCache;

	public View itemView;

	public Object inner;

	public final LinkedHashSet<Integer> clickIds = new LinkedHashSet<Integer>();

	public final LinkedHashSet<Integer> longPressIds = new LinkedHashSet<Integer>();

	public ItemViewHolder(View itemView, Object inner) {
		super(itemView);
		this.itemView = itemView;
		this.viewCache = new SparseArray<View>();
		this.inner = inner;
	}

	/**
	 * Returns the holder so calls can be chained; adding an id that is already present changes
	 * nothing.
	 */
	public ItemViewHolder addClickId(int id) {
		clickIds.add(id);
		return this;
	}
	
	/**
	 * The row's binding object made by ItemAdapter (boundData and binding are the names callers use).
	 */
	public Object getBoundData() {
		return inner;
	}

	public Object getBinding() {
		return inner;
	}

	public View getView() {
		return itemView;
	}

	public View getItemView() {
		return itemView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		// A child that is not found is stored as null, which reads as absent, so it is searched
		// for again on the next call.
		View view = viewCache.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			viewCache.put(id, view);
		}
		return (T) view;
	}

}
