/*
 * Holds divider settings and defines an item decoration that spaces and paints dividers in a
 * RecyclerView. getItemOffsets reserves room around each item and onDraw fills that room with the
 * paint colour, so both must compute the same sizes. Grid layouts get a frame around each cell,
 * split evenly across columns. Linear layouts get one strip after each item, below it or to its
 * right depending on orientation.
 */
package app.util2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class DividerConfig {
    public int color;//颜色
    public int dividerSize;//大小
    public boolean skipLast;//无需最后一条的分割线
    public int paddingStart;// 分割线左距离（仅线性）
    public int paddingEnd;// 分割线右距离（仅线性）

    public DividerConfig(int color, int dividerSize, boolean skipLast, int paddingStart, int paddingEnd) {
        this.color = color;
        this.dividerSize = dividerSize;
        this.skipLast = skipLast;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * An inner, non-static class, so creating one needs a DividerConfig instance.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        public Paint paint;
        public int dividerSize;
        public boolean skipLast;// 忽略最后一条
        /**
         * Both offsets start at 0. They only shorten the strip painted in onDraw; the space
         * reserved in getItemOffsets ignores them.
         */
        public int startOffset;//分割线起始边距（仅线性）
        public int endOffset;//分割线结束边距（仅线性）

        public DividerItemDecoration(int color, int dividerSize, boolean skipLast) {
            paint = new Paint();
            paint.setColor(color);
            this.dividerSize = dividerSize;
            this.skipLast = skipLast;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Adapter position of this item. It can be RecyclerView.NO_POSITION (-1) for a view
            // that is being removed.
            int childLayoutPosition = parent.getChildAdapterPosition(view);
            // The adapter's item count; the last item has position count - 1.
            int layoutPosition = parent.getAdapter().getItemCount();
            // The grid test must come first, because GridLayoutManager extends LinearLayoutManager
            // and would otherwise take the linear branch.
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // The column is the position modulo the span count, which holds only while every
                // item takes one span.
                int column = parent.getChildAdapterPosition(view) %  spanCount; // 所在列
                // Top gets the floor of half and bottom gets the rest, so two stacked cells share
                // exactly dividerSize. For example, size 5 gives top 2 and bottom 3.
                outRect.top = dividerSize / 2;
                outRect.bottom = dividerSize - dividerSize / 2;
                // The insets spread the gaps evenly. With size 6 and span 3, columns 0, 1 and 2
                // get left 0, 2, 4 and right 4, 2, 0. Each cell is inset by 4, each inner gap is
                // 6, and the outer edges are 0.
                outRect.left = dividerSize * column /  spanCount;
                outRect.right = dividerSize - (column + 1) * dividerSize /  spanCount;
            } else if (layoutManager instanceof LinearLayoutManager) {
                // Only the linear branch honours skipLast. The last adapter item then gets no
                // offset at all.
                if (skipLast && childLayoutPosition == layoutPosition - 1) {
                    //去除最后一行分隔线
                } else {
                    if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                        outRect.set(0, 0, 0, dividerSize);//纵向布局
                    } else {
                        outRect.set(0, 0, dividerSize, 0);//横向布局
                    }
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Counts only the attached children, so drawing covers what is laid out on screen, not
            // the whole adapter.
            int childCount = parent.getChildCount();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager lay = ((GridLayoutManager) layoutManager);
                for (int i = 0; i < childCount; i++) {
                    View childView = parent.getChildAt(i);
                    int left = childView.getLeft();
                    int right = childView.getRight();
                    int top = childView.getTop();
                    int bottom = childView.getBottom();
                    int column = parent.getChildAdapterPosition(childView) % lay.getSpanCount(); // 所在列
                    int top1 = dividerSize / 2;
                    int bottom1 = dividerSize - dividerSize / 2;
                    int left1 = dividerSize * column / lay.getSpanCount();
                    int right1 = dividerSize - (column + 1) * dividerSize /  lay.getSpanCount();
                    // Paints the cell plus its insets as one rectangle under the item. The frame
                    // looks like lines only where the item view paints its own bounds over it.
                    c.drawRect(left - left1, top - top1, right + right1, bottom + bottom1, paint);
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lay = ((LinearLayoutManager) layoutManager);
                for (int i = 0; i < childCount; i++) {
                    //去除最后一行分隔线
                    if (!skipLast || i != childCount - 1) {
                        View childView = parent.getChildAt(i);
                        int left = childView.getLeft();
                        int top = childView.getTop();
                        int right = childView.getRight();
                        int bottom = childView.getBottom();
                        if (lay.getOrientation() == LinearLayoutManager.VERTICAL) {
                            // The strip starts at the item's bottom edge, inside the space
                            // getItemOffsets reserved, and is shortened at each end by the two
                            // offsets.
                            c.drawRect(left + startOffset, bottom, right - endOffset, bottom + dividerSize, paint);
                        } else {
                            c.drawRect(right, top + startOffset, right + dividerSize, bottom - endOffset, paint);
                        }
                    }
                }
            }
        }
    }

}
