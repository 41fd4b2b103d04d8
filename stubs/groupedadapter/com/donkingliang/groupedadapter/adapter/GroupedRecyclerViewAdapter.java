// Replaces com.donkingliang:GroupedRecyclerViewAdapter (adapter.GroupedRecyclerViewAdapter), not
// served: only the members the app calls. The list is flattened group by group: the header (if
// any), the children, then the footer (if any).
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_CHILD = 2;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnFooterClickListener onFooterClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }


    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        onFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /** Items of one group: header + children + footer. */
    public int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) count++;
        if (hasFooter(groupPosition)) count++;
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += countGroupItem(i);
        return count;
    }

    /** {kind, groupPosition, childPosition} of an adapter position; childPosition is -1 for a header or footer. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = countGroupItem(g);
            if (position < start + size) {
                int offset = position - start;
                if (hasHeader(g)) {
                    if (offset == 0) return new int[]{TYPE_HEADER, g, -1};
                    offset--;
                }
                int children = getChildrenCount(g);
                if (offset < children) return new int[]{TYPE_CHILD, g, offset};
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += size;
        }
        return new int[]{-1, -1, -1};
    }

    public int judgeType(int position) {
        return locate(position)[0];
    }

    public int getGroupPositionForPosition(int position) {
        return locate(position)[1];
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int[] l = locate(position);
        return l[1] == groupPosition ? l[2] : -1;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition && g < getGroupCount(); g++) start += countGroupItem(g);
        return hasHeader(groupPosition) ? start : -1;
    }

    /** The view type is the item's layout, so that onCreateViewHolder can inflate it. */
    @Override
    public int getItemViewType(int position) {
        // The library's getItemViewType returns the header, footer or child view type and looks
        // the layout up when it creates the holder. This stub returns the layout resource id
        // itself, so types that share a layout also share recycled holders.
        int[] l = locate(position);
        if (l[0] == TYPE_HEADER) return getHeaderLayout(getHeaderViewType(l[1]));
        if (l[0] == TYPE_FOOTER) return getFooterLayout(getFooterViewType(l[1]));
        return getChildLayout(getChildViewType(l[1], l[2]));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final int[] l = locate(position);
        if (l[0] == TYPE_HEADER) {
            holder.itemView.setOnClickListener(onHeaderClickListener == null ? null
                : v -> onHeaderClickListener.onHeaderClick(this, holder, l[1]));
            onBindHeaderViewHolder(holder, l[1]);
        } else if (l[0] == TYPE_FOOTER) {
            holder.itemView.setOnClickListener(onFooterClickListener == null ? null
                : v -> onFooterClickListener.onFooterClick(this, holder, l[1]));
            onBindFooterViewHolder(holder, l[1]);
        } else if (l[0] == TYPE_CHILD) {
            holder.itemView.setOnClickListener(onChildClickListener == null ? null
                : v -> onChildClickListener.onChildClick(this, holder, l[1], l[2]));
            onBindChildViewHolder(holder, l[1], l[2]);
        }
    }

    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
