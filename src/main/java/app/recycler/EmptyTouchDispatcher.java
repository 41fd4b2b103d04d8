package app.recycler;

import android.view.View;

/** 
简单实现: 什么都不做
**/
public class EmptyTouchDispatcher extends RecyclerTouchDispatcher {

	/**
	 * Touches are still tracked and pressed states still shown, but no callback does anything.
	 */
	@Override
	public void onChildClick(View view, int position) {
		//empty operation
	}

	@Override
	public void onChildLongPress(View view, int position) {
		//empty operation
	}

	@Override
	public void onItemClick(View view, int position) {
		//empty operation
	}

	@Override
	public void onItemLongPress(View view, int position) {
		//empty operation
	}
}
