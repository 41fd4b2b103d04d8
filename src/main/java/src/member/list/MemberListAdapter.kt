/*
 * Binds each member row with a circular avatar that falls back to a default image, a display name
 * and a VIP marker.
 */
package member.list

import android.content.Context
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MemberInfo
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.MemberListItemBinding
import app.image.glide.ImageLoader

class MemberListAdapter(context: Context) : ItemAdapter<MemberInfo>(context, R.layout.member_list_item) {
  override fun getBinderClass(position: Int): Class<MemberListItemBinding> {
    return MemberListItemBinding::class.java
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    with(getItem(position)) {
      with(holder.boundData as MemberListItemBinding) {
        ivAvatar.isCircle = true
        ImageLoader(null).load(context, ivAvatar, avatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar)

        // With a non-empty remark the name reads as remark then nickname in full-width brackets,
        // so remark A and nickname B give A（B）; a null or empty remark shows the nickname alone.
        tvName.text =
          if (remark?.isNotEmpty() == true)
            "${remark}（${nickName}）"
          else
            nickName

        // GONE rather than INVISIBLE, so non-VIP rows reserve no space for the marker.
        tvVip.visibility =
          if (isVip) View.VISIBLE else View.GONE
      }
    }
  }
}
