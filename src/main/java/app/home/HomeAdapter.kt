/*
 * Renders the home page as a grouped list in which each group is one section: brands, discount
 * goods or VIP goods. Every section has a header, and only the last group also gets a no-more
 * footer. Group and child counts come from groups, while the data bound into each child comes from
 * homeInfo. The section fields link a group position to its section. Whoever fills groups must set
 * them to the matching positions and keep homeInfo's lists at least as long as the group lists.
 * The child view type equals the group position, and getChildLayout uses it to choose the layout.
 */
package app.home

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.HomeInfo
import com.bumptech.glide.Glide
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class HomeAdapter(val context: Context) : GroupedRecyclerViewAdapter(context) {

    /**
     * Provides the content for child rows. When it is null, rows are left unbound, but their count
     * still comes from groups.
     */
    var homeInfo: HomeInfo? = null

    /**
     * Keyed by group position, so the keys must run from 0 to size minus 1. Only the sizes of the
     * lists are read.
     */
    val groups: MutableMap<Int, List<Any>> = LinkedHashMap()

    // Group position of each section, -1 while the section is absent
    var brandGroup = -1
    var discountGoodsGroup = -1
    var vipGoodsGroup = -1

    // The child view type is the group position, see getChildViewType()
    override fun getChildLayout(viewType: Int): Int {
        // Branches are checked in order, so if two section fields held the same position the first
        // would win. Any unmatched type gets 0.
        return when (viewType) {
            brandGroup -> R.layout.home_item_brand
            discountGoodsGroup -> R.layout.home_item_discount_goods
            vipGoodsGroup -> R.layout.home_item_vip_goods
            else -> 0
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The !! throws NullPointerException when no list is stored for this position.
        return groups[groupPosition]!!.size
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    // Only the last group shows the footer
    override fun hasFooter(groupPosition: Int): Boolean {
        // With three groups only position 2 gets the footer. With an empty map the test is against
        // -1 and never matches.
        return groupPosition == groups.size - 1
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        when (groupPosition) {
            brandGroup -> {
                // get(childPosition) throws IndexOutOfBoundsException when brands is shorter than
                // this group's list. A null homeInfo or brands skips the binding.
                val brand = homeInfo?.brands?.get(childPosition)
                if (brand != null) {
                    Glide.with(context).load(brand.logo).into(holder.get<ImageView>(R.id.ivBrandIcon))
                    holder.setText(R.id.tvBrandName, brand.brandName)
                }
            }
            discountGoodsGroup -> {
                val goods = homeInfo?.discountGoods?.get(childPosition)
                if (goods != null) {
                    Glide.with(context).load(goods.cover).into(holder.get<ImageView>(R.id.ivGoodsCover))
                    // Prices are formatted by PriceFormatter and placed into the goods_price_unit
                    // template.
                    holder.setText(
                        R.id.tvVipWholesalePrice,
                        context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.vipWholesalePriceMin))
                    )
                    holder.setText(R.id.tvGoodsName, goods.goodsName)
                    holder.setText(
                        R.id.tvWholesalePrice,
                        context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.wholesalePriceMin))
                    )
                    holder.setText(
                        R.id.tvGuidePrice,
                        context.getString(R.string.goods_guide_price, PriceFormatter.format(goods.guidePriceMin))
                    )
                    // The flag is OR-ed in on every bind. A recycled view already carrying it
                    // stays the same, and the other paint flags are kept.
                    holder.get<TextView>(R.id.tvGuidePrice).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                }
            }
            vipGoodsGroup -> {
                val goods = homeInfo?.vipGoods?.get(childPosition)
                if (goods != null) {
                    // VIP rows show only the VIP wholesale and guide prices, not the plain
                    // wholesale price.
                    Glide.with(context).load(goods.cover).into(holder.get<ImageView>(R.id.ivGoodsCover))
                    holder.setText(R.id.tvGoodsName, goods.goodsName)
                    holder.setText(
                        R.id.tvVipWholesalePrice,
                        context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.vipWholesalePriceMin))
                    )
                    holder.setText(
                        R.id.tvGuidePrice,
                        context.getString(R.string.goods_guide_price, PriceFormatter.format(goods.guidePriceMin))
                    )
                    holder.get<TextView>(R.id.tvGuidePrice).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                }
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val nameRes: Int
        val descRes: Int
        val moreRes: Int
        // Each section picks its own title, description and more-link strings. Every group
        // position must match a section field, because the fallback leaves resource id 0.
        when (groupPosition) {
            brandGroup -> {
                nameRes = R.string.home_category_brand_name
                descRes = R.string.home_category_brand_desc
                moreRes = R.string.home_category_brand_more
            }
            discountGoodsGroup -> {
                nameRes = R.string.home_category_discount_goods_name
                descRes = R.string.home_category_discount_goods_desc
                moreRes = R.string.home_category_discount_goods_more
            }
            vipGoodsGroup -> {
                nameRes = R.string.home_category_vip_goods_name
                descRes = R.string.home_category_vip_goods_desc
                moreRes = R.string.home_category_vip_goods_more
            }
            else -> {
                nameRes = 0
                descRes = 0
                moreRes = 0
            }
        }
        holder.get<TextView>(R.id.tvCategoryName).setText(nameRes)
        holder.get<TextView>(R.id.tvCategoryDesc).setText(descRes)
        holder.get<TextView>(R.id.tvCategoryMore).setText(moreRes)
    }

    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        // Using the group position as view type lets getChildLayout() pick the layout per section; an absent
        // section stays -1 and so never matches a real position.
        return groupPosition
    }

    /**
     * All groups share one footer layout, though hasFooter limits it to the last group.
     */
    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.home_layout_bottom_no_more
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.home_layout_header
    }

    /**
     * Every group, including an empty one, gets a header.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    /**
     * The footer layout is static, so there is nothing to bind.
     */
    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
    }
}
