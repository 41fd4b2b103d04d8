/*
 * Feeds a grouped RecyclerView from a list of service center entries. Each entry becomes one
 * group: its header shows the parent menu name, and its children are its filterTabs, each showing
 * a name and an icon resource. Counts and bindings all read the same nullable list, so a null list
 * shows nothing. The caller must notify the adapter after replacing the list.
 */
package app.servicecenter

import android.content.Context
import android.widget.ImageView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.ServerCenterInfo
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder as ViewHolder

class ServiceCenterAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {
    var serverCenterInfos: List<ServerCenterInfo>? = null

    override fun getGroupCount(): Int = serverCenterInfos?.size ?: 0

    override fun getChildrenCount(groupPosition: Int): Int =
        serverCenterInfos?.get(groupPosition)?.filterTabs?.size ?: 0

    override fun getHeaderLayout(viewType: Int): Int = R.layout.service_center_layout_header

    override fun getChildLayout(viewType: Int): Int = R.layout.service_center_home_item

    override fun hasFooter(headerType: Int): Boolean = false

    override fun hasHeader(headerType: Int): Boolean = true

    override fun onBindHeaderViewHolder(viewHolder: ViewHolder, groupPosition: Int) {
        val serverCenterInfo = serverCenterInfos?.get(groupPosition)
        serverCenterInfo?.parentMenus?.name?.let {
            viewHolder.setText(R.id.tvHeader, it)
        }
    }

    override fun getFooterLayout(viewType: Int): Int = 0

    override fun onBindFooterViewHolder(viewHolder: ViewHolder, position: Int) {
    }

    /**
     * Each group gets its own view type equal to its position, so group 2's children use type 2;
     * getChildLayout ignores the type and returns the same layout for every group.
     */
    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int = groupPosition

    override fun onBindChildViewHolder(viewHolder: ViewHolder, groupPosition: Int, childPosition: Int) {
        // Name and icon are bound separately, and a null name or icon leaves that view as it was.
        serverCenterInfos?.get(groupPosition)?.filterTabs?.get(childPosition)?.run {
            name?.let {
                viewHolder.setText(R.id.tvName, it)
            }
        }
        serverCenterInfos?.get(groupPosition)?.filterTabs?.get(childPosition)?.run {
            icon?.let {
                val imageView = viewHolder.get<ImageView>(R.id.ivHeader)
                imageView.setImageResource(it)
            }
        }
    }
}
