// Replaces com.fondesa:recycler-view-divider (com.fondesa.recyclerviewdivider.RecyclerViewDivider),
// not served: only the builder members the app calls. The divider is an ItemDecoration that keeps
// `size` pixels after each item (below in a vertical list, to the right and below in a grid) and
// paints them with `color` unless built as space.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private final int size;
    private final int color;
    private final boolean space;
    private final boolean hideLast;
    private final int insetStart;
    private final int insetEnd;
    private final Paint paint = new Paint();

    RecyclerViewDivider(Builder b) {
        size = b.size;
        color = b.color;
        space = b.space;
        hideLast = b.hideLast;
        insetStart = b.insetStart;
        insetEnd = b.insetEnd;
        paint.setColor(color);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hideLast && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.set(0, 0, size, size);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (space || size <= 0) return;
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hideLast && isLast(child, parent)) continue;
            if (vertical) {
                c.drawRect(child.getLeft() + insetStart, child.getBottom(), child.getRight() - insetEnd, child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop() + insetStart, child.getRight() + size, child.getBottom() - insetEnd, paint);
            }
        }
    }

    public static class Builder {
        final Context context;
        int size = 1;
        int color = 0xFFEEEEEE;
        boolean space;
        boolean hideLast;
        int insetStart;
        int insetEnd;

        Builder(Context context) {
            this.context = context;
        }

        public Builder size(int px) {
            size = px;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder inset(int start, int end) {
            insetStart = start;
            insetEnd = end;
            return this;
        }

        public Builder asSpace() {
            space = true;
            return this;
        }

        public Builder hideLastDivider() {
            hideLast = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
