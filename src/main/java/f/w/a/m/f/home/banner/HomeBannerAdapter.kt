/*
 * Adapts Banner records into picture, video or VR pages, picking each page's holder from the
 * banner's form. Picture and VR pages load data.url with Glide, and every page sends clicks to
 * BannerFacade.handleLink with its banner. Video playback runs on shared state: playVideo stores
 * the url, callback and playingPosition, then rebinds every page, and the bound video page at that
 * position starts playing. resetVideo clears the position and callback, so later rebinds leave
 * video pages idle.
 */
package f.w.a.m.f.home.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.youth.banner.adapter.BannerAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerTypeEnum
import com.lorneno.merchant.ui.common.EmptyControlVideo
import com.lorneno.merchant.ui.common.banner.BannerFacade

class HomeBannerAdapter(context: Context) : BannerAdapter<Banner, RecyclerView.ViewHolder>(null) {

    private val inflater = LayoutInflater.from(context)
    var videoUrl: String? = null
    var videoCallback: VideoAllCallBack? = null
    // Position whose video starts playing when it is bound
    var playingPosition = -1

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the looped banner position to a data index; the banner's form then
        // picks the view type, which onCreateHolder turns into a holder.
        return BannerTypeEnum.findByType(getData(getRealPosition(position)).form).value
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: Banner, position: Int, size: Int) {
        when (holder) {
            is ImageBannerHolder -> {
                Glide.with(holder.imageView.context).load(data.url).into(holder.imageView)
                holder.imageView.setOnClickListener {
                    onImageBannerClick(data, holder, it)
                }
            }
            is VideoBannerHolder -> {
                holder.videoView.setOnClickListener {
                    onVideoBannerClick(data, holder, it)
                }
                // Only the page at playingPosition sets up and starts its player; other video
                // pages just get the click listener.
                if (position == playingPosition) {
                    holder.videoView.apply {
                        // The player plays the shared videoUrl, not this banner's url, and caches
                        // it under the video folder of the disk cache directory.
                        setUp(
                            videoUrl,
                            true,
                            AppUtils.getDiskCacheDir(context, "video"),
                            null)
                        setVideoAllCallBack(videoCallback)
                        // Loops only when there is exactly one real page; for example, realCount 1
                        // gives true and 3 gives false.
                        isLooping = realCount == 1
                        startPlayLogic()
                    }
                }
            }
            is VrBannerHolder -> {
                Glide.with(holder.coverImage.context).load(data.url).into(holder.coverImage)
                holder.vrView.setOnClickListener {
                    onVrBannerClick(data, holder, it)
                }
            }
        }
    }

    /**
     * Plays url on the video page at position: the page is rebound, and its player starts with
     * callback as listener.
     */
    fun playVideo(position: Int, url: String?, callback: VideoAllCallBack?) {
        videoUrl = url
        videoCallback = callback
        playingPosition = position
        // Rebinding all pages is what reaches onBindView and starts playback.
        notifyDataSetChanged()
    }

    /**
     * No page plays any more; a video page rebound later stays idle.
     */
    fun resetVideo() {
        // Skips the rebind when nothing is playing; videoUrl is kept either way.
        if (playingPosition != -1) {
            playingPosition = -1
            videoCallback = null
            notifyDataSetChanged()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than Picture or Video gets the VR layout.
        return when (viewType) {
            BannerTypeEnum.Picture.value -> {
                ImageBannerHolder(
                    ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    })
            }
            BannerTypeEnum.Video.value -> {
                VideoBannerHolder(
                    EmptyControlVideo(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    })
            }
            else -> {
                // The layout is inflated with no parent, so the layout params are set here to fill
                // the banner.
                inflater.inflate(R.layout.common_banner_layout_vr, null).run {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    VrBannerHolder(findViewById(R.id.ivVRCover), findViewById(R.id.vViewVR), this)
                }
            }
        }
    }

    private class ImageBannerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private class VideoBannerHolder(val videoView: EmptyControlVideo) : RecyclerView.ViewHolder(videoView)

    private class VrBannerHolder(
        val coverImage: ImageView,
        val vrView: View,
        vrBanner: View
    ) : RecyclerView.ViewHolder(vrBanner)

    /**
     * Each handler casts to the holder type of the branch that attached it, so the cast matches.
     * It then sends the banner and that view's context to BannerFacade.handleLink.
     */
    companion object {
        private fun onImageBannerClick(data: Banner, holder: RecyclerView.ViewHolder, view: View) {
            BannerFacade.handleLink(data, (holder as ImageBannerHolder).imageView.context)
        }
        private fun onVideoBannerClick(data: Banner, holder: RecyclerView.ViewHolder, view: View) {
            BannerFacade.handleLink(data, (holder as VideoBannerHolder).videoView.context)
        }
        private fun onVrBannerClick(data: Banner, holder: RecyclerView.ViewHolder, view: View) {
            BannerFacade.handleLink(data, (holder as VrBannerHolder).coverImage.context)
        }
    }
}
