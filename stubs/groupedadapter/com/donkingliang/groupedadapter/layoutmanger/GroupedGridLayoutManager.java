// Replaces com.donkingliang:GroupedRecyclerViewAdapter (layoutmanger.GroupedGridLayoutManager),
// not served: a grid whose headers and footers take the whole row.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * Every non-child item spans the full row; a child spans the adapter's getChildSpanSize, capped at
 * spanCount.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, final int spanCount, final GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    int group = adapter.getGroupPositionForPosition(position);
                    int child = adapter.getChildPositionForPosition(group, position);
                    return Math.min(spanCount, adapter.getChildSpanSize(group, child));
                }
                return spanCount;
            }
        });
    }
}
