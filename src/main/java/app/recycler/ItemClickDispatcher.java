/*
 * Touch dispatcher that reports only whole-row taps, through onItemTap. Child clicks and all long
 * presses are dropped, and subclasses receive the row view and its layout position.
 */
package app.recycler;

import android.view.View;

/** 
简单实现: 将点击事件转换为{@link #onItemTap(View, int)}
**/
public abstract class ItemClickDispatcher extends RecyclerTouchDispatcher {

	@Override
	public void onItemClick(View view, int position) {
		onItemTap(view, position);
	}

	@Override
	public void onChildClick(View view, int position) {
		//empty operation
	}

	@Override
	public void onChildLongPress(View view, int position) {
		//empty operation
	}

	@Override
	public void onItemLongPress(View view, int position) {
		//empty operation
	}

	public abstract void onItemTap(View view, int position);
}
