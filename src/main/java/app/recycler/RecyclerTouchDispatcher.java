/*
 * Turns RecyclerView touches into item and child click and long-press callbacks. A gesture
 * detector records the row under the finger on down. On a tap or long press it tests that row's
 * registered child ids first, then falls back to the whole row. Taps go through a shared 500 ms
 * guard, and pressed visuals are cleared by posted tasks or when the finger lifts.
 */
package app.recycler;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public abstract class RecyclerTouchDispatcher implements RecyclerView.OnItemTouchListener {
	
	public RecyclerView recyclerView;
	
	public RecyclerView.Adapter adapter;
	
	/**
	 * tracking is set on each down and cleared after a tap is handled; taps and long presses act
	 * only while it is set and a row was found.
	 */
	public boolean tracking = false;
	
	/**
	 * pressed marks a row showing pressed state that must be cleared on ACTION_UP when the
	 * detector did not consume that event.
	 */
	public boolean pressed = false;

	public View pressedView = null;

	//防止快速重复点击想要的效果
	public long lastTapTime = 0;
	
	public androidx.core.view.GestureDetectorCompat gestureDetector;
	
	/**
	 * Fills in the adapter from the RecyclerView when it is unset; returns false on every path.
	 */
	public static boolean prepareAdapter(RecyclerTouchDispatcher dispatcher, int childAdapterPosition) {
		if (dispatcher.adapter == null) {
			if (dispatcher.recyclerView == null) {
				return false;
			}
			dispatcher.adapter = dispatcher.recyclerView.getAdapter();
		}
		dispatcher.adapter.getItemViewType(childAdapterPosition);
		return false;
	}

	public static void setHotspot2(RecyclerTouchDispatcher dispatcher, MotionEvent event, View view) {
		// 将触摸位置设为背景效果的热点
		if (view != null) {
			Drawable bd = view.getBackground();
			if (bd != null) {
				bd.setHotspot(event.getRawX(), event.getY() - view.getY());
			}
		}
	}

	public abstract void onItemClick(View view, int position);
	
	public abstract void onItemLongPress(View view, int position);

	public abstract void onChildLongPress(View view, int position);
	
	public abstract void onChildClick(View view, int position);

	/** 
	回调点击RecyclerView时被调用
	**/
	public class GestureListener extends GestureDetector.SimpleOnGestureListener {

		public RecyclerView recyclerView;

		/**
		 * Inner class, so its callbacks read and write the dispatcher's tracking, pressed and
		 * pressedView fields directly.
		 */
		public GestureListener(RecyclerView view) {
			this.recyclerView = view;
		}

		@Override
		public boolean onDown(MotionEvent event) {
			tracking = true;
			// This is null when the down lands between rows, which turns the later tap or long
			// press into a no-op.
			pressedView = recyclerView.findChildViewUnder(event.getX(), event.getY());

			super.onDown(event);
			return false;
		}
		
		@Override
		public boolean onSingleTapUp(final MotionEvent event) {
			if (tracking && pressedView != null) {
				// A tap that ends while the list is still scrolling or settling is dropped.
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
					return false;
				}
				View target = pressedView;
				ItemViewHolder holder = (ItemViewHolder) recyclerView.getChildViewHolder(target);
				prepareAdapter(RecyclerTouchDispatcher.this, holder.getLayoutPosition());
				boolean result = false;
				Set<Integer> clickIds = holder.clickIds;
				// 检索需要响应点击的子组件
				if (clickIds != null && clickIds.size() > 0) {
					View child = null;
					// Children are tried in the order their ids were added. The first one that is
					// shown, enabled and contains the raw touch point takes the tap.
					for (Integer childId : clickIds) {
						child = target.findViewById(childId);
						if (child != null) {
							if (isTouchInside(child, event) && child.isEnabled()) {
								setHotspot2(RecyclerTouchDispatcher.this, event, child);
								child.setPressed(true);
								// Even when the guard swallows the callback, the child still
								// counts as hit, so the row gets no click.
								if (!isRecentTap(RecyclerTouchDispatcher.this)) {
									onChildClick(child, holder.getLayoutPosition());
								}
								result = true;
								break;
							} else {
								child.setPressed(false);
							}
						}
					}
					if (result) { // if a child press
						child.post(new ResetPressTask(GestureListener.this, child));
						tracking = false;
						pressedView = null;
						return true;
					}
					// 当前项被点击
					setHotspot2(RecyclerTouchDispatcher.this, event, target);
					pressedView.setPressed(true);
					// No child was hit, so the row shows pressed and every registered child is
					// forced back to unpressed.
					for (Integer childId : clickIds) {
						child = target.findViewById(childId);
						if (child != null) {
							child.setPressed(false);
						}
					}
					if (!isRecentTap(RecyclerTouchDispatcher.this)) {
						onItemClick(target, holder.getLayoutPosition());
					}
				} else { // not child handle the click event
					// 当前项被点击
					setHotspot2(RecyclerTouchDispatcher.this, event, target);
					pressedView.setPressed(true);
					if (clickIds != null && clickIds.size() > 0) {
						for (Integer childId : clickIds) {
							View child = target.findViewById(childId);
							if (child != null) {
								child.setPressed(false);
							}
						}
					}
					if (!isRecentTap(RecyclerTouchDispatcher.this)) {
						onItemClick(target, holder.getLayoutPosition());
					}
				}
				if (target != null) {
					target.post(new ResetPressTask(GestureListener.this, target));
				}
				tracking = false;
				pressedView = null;
			}
			return true;
		}
		
		@Override
		public void onShowPress(MotionEvent event) {
			if (tracking && pressedView != null) {
				// Recording the shown press lets onInterceptTouchEvent clear the row's pressed
				// state when the finger lifts.
				pressed = true;
			}
			super.onShowPress(event);
		}
		
		@Override
		public void onLongPress(final MotionEvent event) {
			if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return;
			if (tracking && pressedView != null) {
				pressedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				ItemViewHolder holder = (ItemViewHolder) recyclerView.getChildViewHolder(pressedView);
				prepareAdapter(RecyclerTouchDispatcher.this, holder.getLayoutPosition());
				boolean result = false;
				Set<Integer> childLongPressIds = holder.longPressIds;
				// 检索需要响应长按的子组件
				if (childLongPressIds != null && childLongPressIds.size() > 0) {
					View child = null;
					// Uses the same first-hit rule as taps, but with longPressIds; long presses
					// are not passed through isRecentTap.
					for (Integer childId : childLongPressIds) {
						child = pressedView.findViewById(childId);
						if (isTouchInside(child, event) && child.isEnabled()) {
							setHotspot2(RecyclerTouchDispatcher.this, event, child);
							onChildLongPress(child, holder.getLayoutPosition());
							child.setPressed(true);
							pressed = true;
							result = true;
							break;
						}
					}
				}
				if (!result) { // 当前项被长按
					onItemLongPress(pressedView, holder.getLayoutPosition());
					setHotspot2(RecyclerTouchDispatcher.this, event, pressedView);
					pressedView.setPressed(true);

					if (childLongPressIds != null) {
						for (Integer childId : childLongPressIds) {
							View child = pressedView.findViewById(childId);
							child.setPressed(false);
						}
					}
					pressed = true;
				}
			}
		}
	}

	/**
	 拦截点击
	**/
	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
		// The first event binds the dispatcher. A different RecyclerView later replaces the
		// adapter and detector, so the dispatcher follows the latest list it is attached to.
		if (this.recyclerView == null) {
			this.recyclerView = recyclerView;
			this.adapter = recyclerView.getAdapter();
			this.gestureDetector = new androidx.core.view.GestureDetectorCompat(this.recyclerView.getContext(), new GestureListener(this.recyclerView));
		} else if (this.recyclerView != recyclerView) {
			this.recyclerView = recyclerView;
			this.adapter = recyclerView.getAdapter();
			this.gestureDetector = new androidx.core.view.GestureDetectorCompat(this.recyclerView.getContext(), new GestureListener(this.recyclerView));
		}
		boolean retVal = gestureDetector.onTouchEvent(e);
		// If the detector did not consume ACTION_UP but a press was shown, the row is unpressed
		// and both flags reset before the next gesture.
		if (!retVal && e.getActionMasked() == MotionEvent.ACTION_UP && pressed) {
			if (pressedView != null) {
				ItemViewHolder holder = (ItemViewHolder) this.recyclerView.getChildViewHolder(pressedView);
				if (holder != null)
					holder.getItemViewType();
				pressedView.setPressed(false);
			}
			pressed = false;
			tracking = false;
		}
		// Always returns false, so the RecyclerView keeps its touch stream and can still scroll.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		gestureDetector.onTouchEvent(motionEvent);
	}

	public boolean isTouchInside(View view, MotionEvent event) {
		int[] viewLoc = new int[2];
		if (view == null || !view.isShown()) {
			return false;
		}
		view.getLocationOnScreen(viewLoc);
		int left = viewLoc[0];
		int top = viewLoc[1];
		int right = left + view.getWidth();
		int bottom = top + view.getHeight();
		// Bounds are inclusive and in screen coordinates: a view 100 wide with its left edge at 20
		// accepts raw x from 20 to 120.
		if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top || event.getRawY() > bottom) {
			return false;
		}
		return true;
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {}

	/** 
	防止在500ms之内被触发两次点击
	**/
	public static boolean isRecentTap(RecyclerTouchDispatcher dispatcher) {
	        // Example: a tap at 1000 ms is recorded and passes. At 1300 the gap of 300 is within
	        // 500, so the tap is blocked and the record stays 1000. At 1600 the gap of 600 lets it
	        // pass again.
	        long time = SystemClock.elapsedRealtime();
	        if (time - dispatcher.lastTapTime > 500L) {
	            dispatcher.lastTapTime = time;
	            return false;
	        } else {
	            return true;
	        }
	}
}
