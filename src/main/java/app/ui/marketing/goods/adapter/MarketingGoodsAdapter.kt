/*
 * Binds each Marketing record to a goods card. The card shows a cover loaded by Glide from
 * firstPicture, the name, a type icon, the creation time as relative text, and the view and share
 * counts.
 */
package app.ui.marketing.goods.adapter

import com.bumptech.glide.Glide

import android.content.Context
import app.ui.binding2.GoodsItemBinding
import app.util.DateUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Marketing
import com.lorneno.merchant.model.MaterialTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class MarketingGoodsAdapter(context: Context) : ItemAdapter<Marketing>(context, R.layout.marketing_extension_goods_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as GoodsItemBinding

        val item = getItem(position)
        with(binding){
            Glide.with(context).load(item.firstPicture).into(goodsCover)
            goodsName.text = item.name

            // Only a materialType equal to PICTURE's state gets the image icon; every other value,
            // including unknown ones, shows the video icon.
            typeIcon.setImageResource(
                if (item.materialType == MaterialTypeEnum.PICTURE.state) R.drawable.marketing_extension_goods_image else R.drawable.marketing_extension_goods_video
            )

            time.text = DateUtils.getRelativeTimeDescription(item.createTime)
            seeCount.text = item.pageViews.toString()
            shareCount.text = item.shareCnt.toString()
        }
    }

    /**
     * Every row uses the same binding class, whatever its position.
     */
    override fun getBinderClass(position: Int): Class<GoodsItemBinding> {
        return GoodsItemBinding::class.java
    }
}
