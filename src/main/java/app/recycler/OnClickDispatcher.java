/*
 * Click listener that passes clicks surviving the debouncing base class on to the wrapped
 * listener; a null listener makes clicks no-ops.
 */
package app.recycler;

import android.view.View;

import app.util2.DebouncedClickListener;

/** 
将点击转发给设置的监听器
**/
public class OnClickDispatcher extends DebouncedClickListener {

	public final View.OnClickListener clickListener;
	
	public OnClickDispatcher(ItemAdapter adapter, View.OnClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onDebouncedClick(View object) {
		if (clickListener != null) {
			clickListener.onClick(object);
		}
	}
}
