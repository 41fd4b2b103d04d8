/*
 * Runnable that clears a view's pressed state when it runs, so a pressed look lasts until the
 * posted work runs.
 */
package app.recycler;

import android.view.View;

/** 
取消点击
**/
public class ResetPressTask implements Runnable { 

		public final View view;
	
		public ResetPressTask(RecyclerTouchDispatcher.GestureListener gestureListener, View view) {
			this.view = view;
		}
		
		@Override
		public void run() {
			if (view != null) {
				view.setPressed(false);
			}
		}
}
