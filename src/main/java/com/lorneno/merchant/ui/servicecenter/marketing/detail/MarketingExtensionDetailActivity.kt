/*
 * Shows the detail of one marketing material and lets the user download or share its attachments.
 * onReady registers this activity with Aria so that download callbacks reach it, and onDestroy
 * undoes this. It then wires the back, download and share buttons and observes the model's
 * marketing result to fill the views. Last, it shows a progress indicator and requests the detail
 * for the "id" extra. Sharing uses the loaded result: a video attachment yields a frame extracted
 * on an IO thread, a picture is loaded as a bitmap by Glide, and both results go to the share
 * helpers. Each emission of StringStateLiveData raises the displayed share count by one.
 */
package com.lorneno.merchant.ui.servicecenter.marketing.detail

import android.Manifest
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.jaeger.library.StatusBarUtil
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BannerTypeEnum
import com.lorneno.merchant.api.Marketing
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.GoodsModel
import app.util.AndroidUtils
import app.state.flags.StringStateLiveData
import app.ui.base.BaseActivity
import app.ui.marketing.share.MarketingDownloadCallback
import app.ui.marketing.share.MarketingShareImageTarget
import app.ui.marketing.share.MarketingShareObserver
import app.util.DateUtils
import base.lifecycle.InfoResultObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import permission.fragment.PermissionRequester

/**
 * <pre>
 *     desc   :营销推广-商品详情
 * </pre>
 */
class MarketingExtensionDetailActivity : BaseActivity<MarketingExtensionDetailDelegate>() {

    /**
     * Read on first use. It is null when the extra is absent, and the request at the end of
     * onReady then sends "".
     */
    val marketingId by lazy {
        intent.getStringExtra("id")
    }

    /**
     * The model's marketing LiveData feeds both the screen content and the share button.
     */
    val goodsModel by lazy {
        AndroidUtils.getViewModel(this, GoodsModel::class.java)
    }

    override fun onReady() {
        super.onReady()
        // Registration must be paired with the unRegister in onDestroy.
        Aria.download(this).register()

        // 设置沉浸式效果
        StatusBarUtil.setTranslucentForImageView(this, 0, delegate.viewBinding.rlTitle)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_00000000), 0)
        AndroidUtils.setDarkStatusIcon(this)

        delegate.setClickListeners(View.OnClickListener {
            this.finish()
        }, R.id.vBack)
        // The storage permissions are requested on every tap. What follows the user's answer is up
        // to MarketingDownloadCallback.
        delegate.setClickListeners(View.OnClickListener {
            // 先检测是否有权限，有就执行下载
            PermissionRequester(this)
                .requestPermissions("存储权限",
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MarketingDownloadCallback(
                        this
                    )
                )
        }, R.id.btnDownload)
        delegate.setClickListeners(View.OnClickListener {
            // Sharing does nothing until a result with data has arrived, and nothing when
            // attachList is null or empty.
            goodsModel.marketing.value?.data?.let { goods ->
                goods.attachList?.let { attaches ->
                    if (attaches.isNotEmpty()) {
                        // Only the first attachment is ever shared.
                        val file = attaches[0]
                        if (file.form == BannerTypeEnum.Video.type) {
                            // A null url becomes "". Any exception thrown inside map reaches the
                            // observer's onError.
                            Observable.just(file.url.orEmpty())
                                .subscribeOn(Schedulers.io())
                                .map {
                                    val retriever = MediaMetadataRetriever()
                                    retriever.setDataSource(it, HashMap())
                                    // The time is in microseconds, so 5 means the very start of
                                    // the video. OPTION_CLOSEST picks the frame nearest that time,
                                    // not only a sync frame.
                                    retriever.getFrameAtTime(
                                        5,
                                        MediaMetadataRetriever.OPTION_CLOSEST
                                    ).apply {
                                        // The retriever is released after the frame is taken; the
                                        // returned bitmap is the value passed downstream.
                                        retriever.release()
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    MarketingShareObserver(
                                        this, goods.id, goods.name, goods.name
                                    )
                                )
                        } else if (file.form == BannerTypeEnum.Picture.type) {
                            // CenterInside scales the image down to fit the target's size without
                            // cropping.
                            Glide.with(this).asBitmap()
                                .load(file.url)
                                .apply(
                                    RequestOptions().transform(
                                        CenterInside()
                                    )
                                )
                                .into(
                                    MarketingShareImageTarget(
                                        this,
                                        goods.id,
                                        goods.name,
                                        goods.name
                                    )
                                )
                        }
                    }
                }
            }
        }, R.id.btnShare)

        // Progress is dismissed for every result, but the views are filled only on success with
        // non-null data.
        goodsModel.marketing.observe(
            this@MarketingExtensionDetailActivity,
            InfoResultObserver(this, Observer<InfoResult<Marketing>> { result ->
                delegate.dismissProgress()
                if (result.isSuccess) {
                    result.data?.let { goods ->
                        delegate.viewBinding.tvGoodsName.setText(goods.name)
                        delegate.viewBinding.tvTime.setText(DateUtils.getRelativeTimeDescription(goods.createTime))
                        delegate.viewBinding.tvSeeCount.setText(goods.pageViews.toString())
                        delegate.viewBinding.tvShareCount.setText(goods.shareCnt.toString())
                        // The first successful result is what builds the lazily created
                        // bannerFacade.
                        delegate.bannerFacade.setBanners(goods.attachList)
                    }
                }
            })
        )
        // The emitted value is ignored and each emission adds one, for example "12" becomes "13".
        // Nothing changes while the count is empty, which is the case before the detail has
        // loaded. The count text comes from shareCnt.toString(), so toInt parses it.
        StringStateLiveData.observe(this, InfoResultObserver(this, Observer<String> { _ ->
            if (!delegate.viewBinding.tvShareCount.text.isNullOrEmpty()) {
                delegate.viewBinding.tvShareCount.setText(
                    (delegate.viewBinding.tvShareCount.text.toString()
                        .toInt() + 1).toString()
                )
            }
        }))
        // Progress is shown before the request so that the observer's dismissProgress closes it.
        delegate.showProgress(null)
        goodsModel.marketingMaterialDetail(marketingId.orEmpty())
    }

    override fun onDestroy() {
        // Unregisters before the base class tears down, so callbacks stop reaching this activity.
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun getDelegateClass(): Class<MarketingExtensionDetailDelegate> =
        MarketingExtensionDetailDelegate::class.java

    companion object {
        /** Opens the detail of the marketing material [id] (read back from the "id" extra). */
        @JvmStatic
        fun start(context: android.content.Context, id: String) {
            // The extra key "id" must match the key read in marketingId.
            context.startActivity(android.content.Intent(context, MarketingExtensionDetailActivity::class.java).putExtra("id", id))
        }
    }
}
