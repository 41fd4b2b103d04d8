/*
 * ItemAdapter variant whose view type and inflated layout come from a LayoutSelector instead of a
 * single layout resource.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public abstract class SelectorAdapter<T> extends ItemAdapter<T> {

	public LayoutSelector<T> selector;

	public SelectorAdapter(Context context, LayoutSelector<T> selector) {
		// -1 is never inflated, because onCreateViewHolder asks the selector for the layout
		// instead.
		super(context, -1);
		this.selector = selector;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(selector.getLayoutRes(viewType), parent, false);
		// Only getBinderClass is consulted here; bind failures print a stack trace and leave the
		// holder's binding null.
		Class<?> binder = getBinderClass(viewType);

		Object inner = null;
		if (binder != null) {
			try {
				Method method = binder.getMethod("bind", new Class[] { View.class });
				inner = method.invoke(null, view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new ItemViewHolder(view, inner);
	}

	@Override
	public int getItemViewType(int position) {
		// Positions out of range reach the selector with a null item.
		return selector.getItemType(getItem(position), position);
	}
}
