package app.servicecenter

import android.content.Context
import android.widget.ImageView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.ServerCenterInfo
import f.h.a.c.a
import f.h.a.d.a as ViewHolder

class ServiceCenterAdapter(context: Context) : a(context) {
    var serverCenterInfos: List<ServerCenterInfo>? = null

    /**
     * A null list means no groups, so nothing is drawn until the data is set.
     */
    override fun h(): Int = serverCenterInfos?.size ?: 0

    /**
     * Each group has one header, from parentMenus, and one child per filter tab; a group with null
     * tabs has no children.
     */
    override fun f(groupPosition: Int): Int =
        serverCenterInfos?.get(groupPosition)?.filterTabs?.size ?: 0

    override fun j(viewType: Int): Int = R.layout.service_center_layout_header

    override fun c(viewType: Int): Int = R.layout.service_center_home_item

    override fun m(headerType: Int): Boolean = false

    override fun n(headerType: Int): Boolean = true

    override fun s(viewHolder: ViewHolder, groupPosition: Int) {
        val serverCenterInfo = serverCenterInfos?.get(groupPosition)
        serverCenterInfo?.parentMenus?.name?.let {
            viewHolder.c(R.id.tvHeader, it)
        }
    }

    override fun g(viewType: Int): Int = 0

    override fun r(viewHolder: ViewHolder, position: Int) {
    }

    /**
     * The child view type is the group index, so each group's children count as a separate view
     * type.
     */
    override fun e(groupPosition: Int, childPosition: Int): Int = groupPosition

    /**
     * A tab without a name keeps the text already in the reused view, and one without an icon
     * keeps the old image.
     */
    override fun q(viewHolder: ViewHolder, groupPosition: Int, childPosition: Int) {
        serverCenterInfos?.get(groupPosition)?.filterTabs?.get(childPosition)?.run {
            name?.let {
                viewHolder.c(R.id.tvName, it)
            }
        }
        serverCenterInfos?.get(groupPosition)?.filterTabs?.get(childPosition)?.run {
            icon?.let {
                val imageView = viewHolder.a(R.id.ivHeader) as ImageView
                imageView.setImageResource(it)
            }
        }
    }
}
