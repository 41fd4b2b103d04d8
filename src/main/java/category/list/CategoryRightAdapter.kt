/*
 * Feeds a grouped list in which each group is one category from categories. A group shows a header
 * with the category's name, one child cell per childList entry, and a banner carousel in a footer
 * when the category has banners. Counts and binds read categories each time, so a replaced list
 * shows only after the adapter is notified. findLeftIndex maps a flat adapter position back to its
 * group index.
 */
package category.list

import android.content.Context
import android.widget.ImageView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.ui.common.banner.BaseBanner
import com.bumptech.glide.Glide
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import f.w.a.m.f.home.banner.HomeBannerAdapter

class CategoryRightAdapter(val context: Context) : GroupedRecyclerViewAdapter(context) {

	/**
	 * A null list means zero groups. A category's childList or banners being null is counted as
	 * empty.
	 */
	var categories: List<Category>? = null

	override fun getChildLayout(groupPosition: Int): Int {
  return R.layout.category_item_right
	}

	override fun getChildrenCount(groupPosition: Int): Int {
		return categories?.get(groupPosition)?.childList?.size ?: 0
	}

	override fun getFooterLayout(groupPosition: Int): Int {
  return R.layout.category_item_right_footer
 }

	override fun getGroupCount(): Int {
		return categories?.size ?: 0
	}

	override fun getHeaderLayout(groupPosition: Int): Int {
  return R.layout.category_item_right_header
	}

	override fun hasFooter(groupPosition: Int): Boolean {
		// Only groups that have at least one banner get a footer (the banner sits in the footer).
		return (categories?.get(groupPosition)?.banners?.size ?: 0) > 0
	}

	override fun hasHeader(groupPosition: Int) = true

	override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
		val item = categories?.get(groupPosition)?.childList?.get(childPosition)
		Glide.with(context).load(item?.icon).into(holder.get<ImageView>(R.id.ivCategoryIcon))
		holder.setText(R.id.tvCategoryName, item?.name)
	}

	override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
		// A fresh indicator and banner adapter are built on every footer bind, so a recycled
		// footer always shows the current group's banners.
		val banner = holder.get<BaseBanner>(R.id.banner)
		banner.setIndicator(RectangleIndicator(context))
		banner.indicatorConfig
			.setMargins(IndicatorConfig.Margins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.dp_4)))
		val bannerAdapter = HomeBannerAdapter(context)
		bannerAdapter.setDatas(categories?.get(groupPosition)?.banners)
		banner.setAdapter(bannerAdapter)
	}

	override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
		val text = categories?.get(groupPosition)?.name
		holder.setText(R.id.tvParentCategoryName, text)
		// The first header gets dp_20 top and dp_15 bottom padding; later headers get dp_18 and
		// dp_8. Both branches set padding because recycled header views would otherwise keep the
		// previous group's values.
		if (groupPosition == 0) {
			holder.itemView.setPadding(
				0,
				context.resources.getDimensionPixelSize(R.dimen.dp_20),
				0,
				context.resources.getDimensionPixelSize(R.dimen.dp_15)
			)
		} else {
			holder.itemView.setPadding(
				0,
				context.resources.getDimensionPixelSize(R.dimen.dp_18),
				0,
				context.resources.getDimensionPixelSize(R.dimen.dp_8)
			)
		}
	}

	/**
	 * Called with the group and child position of a tapped sub-category.
	 */
	var onSubItemClick: ((GroupedRecyclerViewAdapter, BaseViewHolder, Int, Int) -> Unit)? = null
		set(value) {
			// Each assignment registers a new child click listener that forwards to the new value.
			// Assigning null leaves a listener that does nothing.
			field = value
			setOnChildClickListener { adapter, holder, groupPosition, childPosition ->
				value?.invoke(adapter, holder, groupPosition, childPosition)
			}
		}

	/**
	 * The left-list row (the group) of an adapter position; -1 when there is none.
	 */
	fun findLeftIndex(position: Int): Int =
		if (position < 0 || position >= itemCount) -1 else getGroupPositionForPosition(position)
}
