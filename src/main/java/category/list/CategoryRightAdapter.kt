package category.list

import android.content.Context
import android.widget.ImageView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.ui.common.banner.BaseBanner
import f.h.a.c.a
import f.j.a.a.p3.t.h_2
import f.w.a.m.f.home.banner.HomeBannerAdapter

/**
 * Grouped list: each category is a group with a header, its children and a footer.
 */
class CategoryRightAdapter(val context: Context) : a(context) {

	var categories: List<Category>? = null

	override fun c(groupPosition: Int): Int {
  return R.layout.category_item_right
	}

	override fun f(groupPosition: Int): Int {
		// A missing list or missing childList counts as no children.
		return categories?.get(groupPosition)?.childList?.size ?: 0
	}

	override fun g(groupPosition: Int): Int {
  return R.layout.category_item_right_footer
 }

	override fun h(): Int {
		return categories?.size ?: 0
	}

	override fun j(groupPosition: Int): Int {
  return R.layout.category_item_right_header
	}

	override fun m(groupPosition: Int): Boolean {
		// Only groups that have at least one banner get a header.
		return (categories?.get(groupPosition)?.banners?.size ?: 0) > 0
	}

	override fun n(groupPosition: Int) = true

	override fun q(holder: f.h.a.d.a, groupPosition: Int, childPosition: Int) {
		// A missing child binds null icon and name instead of throwing.
		val item = categories?.get(groupPosition)?.childList?.get(childPosition)
		h_2.J0(context, item?.icon, holder.a(R.id.ivCategoryIcon) as ImageView)
		holder.c(R.id.tvCategoryName, item?.name)
	}

	override fun r(holder: f.h.a.d.a, groupPosition: Int) {
		val banner = holder.a(R.id.banner) as BaseBanner
		// A new indicator and a new adapter are set on every bind, so a recycled header never
		// shows another group's banners.
		banner.setIndicator(RectangleIndicator(context))
		banner.indicatorConfig
			.setMargins(IndicatorConfig.Margins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.dp_4)))
		val bannerAdapter = HomeBannerAdapter(context)
		bannerAdapter.setDatas(categories?.get(groupPosition)?.banners)
		banner.adapter = bannerAdapter
	}

	override fun s(holder: f.h.a.d.a, groupPosition: Int) {
		val text = categories?.get(groupPosition)?.name
		holder.c(R.id.tvParentCategoryName, text)
		// The first group gets more top padding (dp_20 against dp_18) because nothing sits above
		// it.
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
}
