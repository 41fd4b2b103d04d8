/*
 * Records where a view sits (its parent, index and layout params) so another view can take that
 * slot and the original can be restored. When the view has no parent yet, saveOriginalState falls
 * back to the window's content frame.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewReplacer {
    public View originalView;
    public View replacedView;
    public ViewGroup.LayoutParams layoutParams;
    public ViewGroup parent;
    public int index;

    public ViewReplacer(View view) {
        originalView = view;
        saveOriginalState();
    }

    public final void saveOriginalState() {
        layoutParams = originalView.getLayoutParams();
        int height = layoutParams.height;
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            // If the view is not a child of the content frame, the search below finds nothing and
            // index keeps its old value, 0 the first time.
            parent = (ViewGroup) originalView.getRootView().findViewById(android.R.id.content);
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (originalView == child) {
                index = i;
                break;
            }
        }
    }

    public void replaceView(View view) {
        replacedView = view;
        if (null == parent) {//还没有父布局时重新获取
            saveOriginalState();
        }
        // The original stays in the tree as GONE, so the new view goes in at its index and pushes
        // the original one slot later. A later call then finds a non-original view at index and
        // removes it first.
        if (view != originalView) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            originalView.setVisibility(View.GONE);
            if (this.parent.getChildAt(index) != originalView) {
                this.parent.removeViewAt(index);
            }
            this.parent.addView(view, index, layoutParams);
        } else {
            // Passing the original view restores it: it is shown again, and any replacement still
            // at its index is removed.
            originalView.setVisibility(View.VISIBLE);
            if (this.parent.getChildAt(index) != originalView) {
                this.parent.removeViewAt(index);
            }
        }
    }

}
