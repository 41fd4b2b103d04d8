/*
 * Base RecyclerView adapter over an item list that is created on first use. Every row is inflated
 * from one layout resource, and an optional binding object is made for each row by reflection.
 * Subclasses fill rows in onBindViewHolder.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements ItemContainer<T> {

	public int layoutResId;

	public List<T> items;

	public Context context;
	
	public ItemViewHolder holder;

	public ItemAdapter(Context context, int layoutResId) {
		this.context = context;
		this.items = null;
		this.layoutResId = layoutResId;

		// With stable ids on, getItemId returns the position itself, so an item's id changes when
		// items before it are removed.
		setHasStableIds(true);
	}

	public ItemAdapter(Context context, List<T> items, int layoutResId) {
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
		
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Creates the list on the first add but does not notify the adapter, so callers must refresh
	 * the view themselves.
	 */
	public void add(T e) {
		if (items == null) {
			items = new ArrayList<T>();
		}
		items.add(e);
	}
	
	public void clear() {
		if(items != null)
			items.clear();
	}

	public List<T> getItems() {
		return items;
	}

	public List<T> getItemList() {
		return items;
	}

	public void setItemList(List<T> items) {
		this.items = items;
	}
	
	/**
	 * Returns null outside 0..count-1; with 3 items, position 3 or -1 gives null.
	 */
	public T getItem(int position) {
		if (position >= 0 && position <= getItemCount() - 1) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layoutResId, parent, false);
		// getBinderClass takes priority, and getBindingClass is tried only when it returns null.
		Class<?> binder = getBinderClass(viewType);
		if (binder == null) {
			binder = getBindingClass(viewType);
		}
		
		Object inner = null;
		if (binder != null) {
			try {
				// The binder must declare a public static bind(View). If the lookup or the call
				// throws, the stack trace is printed and the holder gets a null binding.
				Method method = binder.getMethod("bind", new Class[]{View.class});
				inner = method.invoke(null, view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Keeps the most recently created holder in the field as well as returning it.
		holder = new ItemViewHolder(view, inner);
		return holder;
	}

	@Override
	public abstract void onBindViewHolder(ItemViewHolder holder, int position);
	
	public Class<?> getBinderClass(int viewType) {
		return null;
	}

	/**
	 * Another name adapters use for the row binding class.
	 */
	public Class<?> getBindingClass(int viewType) {
		return null;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public void removeItem(int position) {
		// Positions at or above the count are ignored; a removal redraws the whole list.
		if (getItemCount() > position) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

	public void setItems(List<T> items) {
		this.items = items;
	}
	
	public void setChildVisibility(ItemViewHolder holder, int resId, int visibility) {
		holder.findView(resId).setVisibility(visibility);
	}
}
