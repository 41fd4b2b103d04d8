/*
 * Ties a banner view to its adapter and its host's lifecycle, so pages auto-loop and video-type
 * pages play inline. In onCreate the adapter and a page listener are attached, and each selected
 * page goes to selectPage. For a video page, selectPage stops looping and plays the video; when
 * the video ends or fails, the banner moves to the next page and looping restarts. For any other
 * page it releases video and resumes looping. onResume, onPause and onDestroy restart, stop and
 * release this state, and the static handleLink routes a tapped banner's link.
 */
package com.lorneno.merchant.ui.common.banner

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.Logger
import com.youth.banner.listener.OnPageChangeListener
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerTypeEnum
import f.w.a.m.f.home.banner.HomeBannerAdapter
import com.lorneno.merchant.ui.common.webview.WebViewActivity
import com.lorneno.merchant.ui.goods.GoodsActivity
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class BannerFacade(
    val banner: BaseBanner,
    val bannerAdapter: HomeBannerAdapter,
) : DefaultLifecycleObserver {
    companion object {
        fun handleLink(banner: Banner, context: Context) {
            banner.linkData?.let { link ->
                when {
                    link.startsWith("lorneno://") -> {
                        // 解析 "?" 之后的 key=value 参数
                        val startIndex = link.indexOf("?") + 1
                        // A pair without "=" maps to a null value; a link without "?" parses
                        // from index 0, so the whole link becomes one pair.
                        val params = link.substring(startIndex).split("&").associate {
                            it.split("=").let { v -> v[0] to v.getOrNull(1) }
                        }
                        // Prefix match, so extra path text after goodsDetail still matches;
                        // lorneno links other than goodsDetail and goodsList are ignored.
                        if (link.startsWith("lorneno://goodsDetail")) {
                            params["goodsId"]?.let {
                                GoodsDetailActivity.start(context, it)
                            } ?: Logger.logWarn("$link 未设置商品 Id")
                        } else if (link.startsWith("lorneno://goodsList")) {
                            params["categoryId"]?.let {
                                // The category id goes to the goods list under the extra key
                                // "microCategoryId".
                                context.startActivity(Intent(context, GoodsActivity::class.java)
                                    .putExtra("microCategoryId", it))
                            } ?: Logger.logWarn("$link 未设置分类 Id")
                        }
                    }
                    // This prefix also matches "https" links; the banner's linkDataDesc becomes
                    // the web page title.
                    link.startsWith("http") -> {
                        context.startActivity(Intent(context, WebViewActivity::class.java)
                            .putExtra("title", banner.linkDataDesc)
                            .putExtra("url", link))
                    }
                    else -> {}
                }
            }
        }
    }

    @JvmField
    var banners: List<Banner>? = null
    /**
     * The List equality check compares elements, so passing an equal list does not reset the view
     * or fire the callback again. A non-empty new list reports its first item at position 0; null
     * or empty reports nothing.
     */
    fun setBanners(list: List<Banner>?) {
        if (list != this.banners) {
            this.banners = list
            banner.setDatas(list)

            when {
                list.isNullOrEmpty() -> {
                }
                else -> pageSelectedCallback?.invoke(0, list[0])
            }
        }
    }

    /**
     * Called with the first item from setBanners and with every page that selectPage handles.
     */
    var pageSelectedCallback: ((position: Int, banner: Banner) -> Unit)? = null

    /**
     * The position is an index into the adapter's data; onResume converts the banner's current
     * item with getRealPosition before calling this.
     */
    fun selectPage(position: Int) {
        bannerAdapter.getData(position).let { b ->
            if (BannerTypeEnum.findByType(b.form) == BannerTypeEnum.Video) {
                // 视频页暂停轮播，回调后翻到下一页并恢复轮播
                stopAutoPlay()
                // Either outcome advances a page, so a video that fails to play does not leave the
                // banner stopped.
                bannerAdapter.playVideo(position, b.url, object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        resumeAutoPlay(true)
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        resumeAutoPlay(true)
                    }
                })
            } else {
                releaseVideo()
                resumeAutoPlay(false)
            }
            pageSelectedCallback?.invoke(position, b)
        }
    }

    /**
     * With nextPage, the banner advances one page and wraps. For example, with itemCount 3 and
     * currentItem 2, it goes to 0; with currentItem 1, it goes to 2. Looping restarts in both
     * cases.
     */
    fun resumeAutoPlay(nextPage: Boolean) {
        if (nextPage) {
            // 最后一页之后回到第一页
            banner.setCurrentItem(if (banner.currentItem == bannerAdapter.itemCount - 1)
                0 else banner.currentItem + 1, true
            )
        }
        banner.isAutoLoop(true).start()
    }

    fun stopAutoPlay() {
        banner.isAutoLoop(false).stop()
    }

    fun releaseVideo() {
        // The shared player is stopped only while playing, but the adapter's video state is reset
        // every time.
        if (GSYVideoManager.instance().player?.isPlaying == true) {
            GSYVideoManager.instance().player?.stop()
        }
        bannerAdapter.resetVideo()
    }

    /**
     * Re-selecting the current page makes a video page stop looping and play again. A position of
     * -1 means there is no real page, so nothing is selected.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumeAutoPlay(false)
        val position = bannerAdapter.getRealPosition(banner.currentItem)
        if (position != -1) selectPage(position)
    }

    /**
     * The adapter and listener are attached once here, before onResume can look up the current
     * item.
     */
    override fun onCreate(owner: LifecycleOwner) {
        banner.setAdapter(bannerAdapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Looping and any video stop together, so no video keeps playing while the host is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        stopAutoPlay()
        releaseVideo()
    }

    /**
     * releaseAllVideos acts on the shared GSY manager, not only on this banner's player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        banner.destroy()
        GSYVideoManager.releaseAllVideos()
    }
}
