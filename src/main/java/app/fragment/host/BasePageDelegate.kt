/*
 * Hosts a page inside a common layout. createContextView inflates that layout, fills the title
 * area from createTitleBar, inflates the page's own layout into the content area, and only then
 * asks the subclass for a presenter. That call must come first, either directly or through
 * createFragmentView, because it sets context, rootView and the title and content groups. Every
 * view lookup, resource read and activity cast depends on them. Error, loading and custom state
 * views are swapped in through the presenter's viewReplacer, and restoreView swaps the original
 * back. The progress dialog and the toast are kept and reused between calls rather than rebuilt.
 */
package app.fragment.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.view.WindowCompat
import app.util.AndroidUtils
import com.jaeger.library.StatusBarUtil
import com.lorneno.merchant.R
import app.ui.loading.ActivityFinishClickListener
import app.ui.loading.BackClickListener
import app.ui.loading.EmptyStatePage
import app.ui.loading.LoadingDialogFragment
import app.ui.loading.NoOpClickListener
import app.util2.AppUtils
import app.util2.DebouncedClickListener
import app.view.AbstractViewHolder

abstract class BasePageDelegate : FragmentHost {
    companion object {
        /**
         * Passes clicks to the wrapped listener only through onDebouncedClick, so the listener
         * receives just the clicks that DebouncedClickListener lets through.
         */
        private class ClickListenerWrapper constructor(private val listener: View.OnClickListener) : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onClick(v)
            }
        }
    }
    /**
     * Set in createContextView from the view tagged "content". Reading it before then throws
     * UninitializedPropertyAccessException, as with the other lateinit fields.
     */
    lateinit var contentGroup: ViewGroup
    /**
     * Stays null until the end of createContextView. Until then, every show and dismiss helper
     * returns without doing anything.
     */
    var presenter: AbstractViewHolder? = null
    lateinit var titleGroup: ViewGroup
    @JvmField
    var fragment: Fragment? = null
    lateinit var context: Context
    lateinit var rootView: ViewGroup
    /**
     * createFragmentView sets this to false and then calls createContextView, which sets it to
     * true. Either entry path therefore leaves it true.
     */
    @JvmField
    var attached=false
    var pendingData: Any? = null
    /**
     * Maps a view id to the view found under rootView. findView fills it lazily, so each id is
     * searched only once.
     */
    val viewCache = SparseArray<View>()
    /**
     * Each ViewController adds itself here from its constructor, and onDestroy empties the list.
     */
    val viewControllers = mutableListOf<ViewController>()

    fun setStatusBarStyle(activity: Activity) {
        AndroidUtils.applyStatusBarStyle(activity)
    }

    /**
     * Each id is resolved through findView, so an id missing from rootView throws. Every view gets
     * its own wrapper, and a null listener removes any existing one.
     */
    fun setClickListeners(listener: View.OnClickListener?, vararg views: Int) {
        for (id in views) {
            if (listener == null)
                findView<View>(id).setOnClickListener(null)
            else
                findView<View>(id).setOnClickListener(ClickListenerWrapper(listener))
        }
    }

    /**
     * 显示布局文件
     */
    fun showLayout(message: String?, layoutId: Int, imageId: Int, listener: View.OnClickListener?) {
        // The view that the presenter builds from layoutId and imageId replaces whatever view is
        // currently shown.
        presenter?.run {
            this.createView(null, layoutId, null, imageId, listener).apply {
                viewReplacer.replaceView(this)
            }
        }
    }

    /**
     * 显示错误布局文件
     * @param message 错误提示文本
     */
    fun showError(message: String?, listener: View.OnClickListener?) {
        // The presenter must also be an EmptyStatePage, or the cast on the next line throws
        // ClassCastException.
        val holder = presenter ?: return
        val emptyStatePage = holder as EmptyStatePage

        val errorView = emptyStatePage.inflate2(R.layout.layout_load_error)

        val errorTV = errorView.findViewById<TextView>(R.id.tv_error)
        val retryTV = errorView.findViewById<TextView>(R.id.tv_refresh)
        val errorImage = errorView.findViewById<ImageView>(R.id.iv_error)

        val backView = errorView.findViewById<View>(R.id.v_loadBack)
        // The back button is shown only when the page asks for it. In that case, with padding
        // enabled, the whole error view is pushed down by the status bar height so the button
        // clears the status bar.
        backView.visibility = if (emptyStatePage.showBackButton) View.VISIBLE else View.GONE
        if (emptyStatePage.showBackButton && emptyStatePage.statusBarPaddingEnabled) {
            errorView.setPadding(0, emptyStatePage.statusBarHeight, 0, 0)
        }
        backView.setOnClickListener(BackClickListener(emptyStatePage))

        // A null or empty message falls back to the common_request_failure string.
        if (!TextUtils.isEmpty(message)) {
            errorTV.text = message
        } else {
            errorTV.setText(R.string.common_request_failure)
        }

        retryTV.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(null)) {
            retryTV.text = null
        }

        errorImage.setImageResource(R.drawable.icon_normal_error)

        val clickView = errorView.findViewById<View>(R.id.v_error)
        // The retry listener goes on the v_error area, so a tap anywhere in that area triggers it.
        clickView.setOnClickListener(listener)

        // The error view takes the place of the current content until restoreView or another show
        // call replaces it.
        holder.viewReplacer.replaceView(errorView)
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        val holder = presenter ?: return

        val emptyStatePage = holder as EmptyStatePage

        val loadingView = emptyStatePage.inflate2(R.layout.layout_load_loading)

        val errorImage = loadingView.findViewById<ImageView>(R.id.iv)
        // 点击拦截
        loadingView.setOnClickListener(NoOpClickListener(emptyStatePage))
        val backView = loadingView.findViewById<View>(R.id.v_loadBack)
        backView.visibility = if (emptyStatePage.showBackButton) View.VISIBLE else View.GONE
        if (emptyStatePage.showBackButton && emptyStatePage.statusBarPaddingEnabled) {
            loadingView.setPadding(0, emptyStatePage.statusBarHeight, 0, 0)
        }
        // Unlike the error page, the back button here uses ActivityFinishClickListener rather than
        // BackClickListener.
        backView.setOnClickListener(ActivityFinishClickListener(emptyStatePage))

        holder.viewReplacer.replaceView(loadingView)
    }

    /**
     * 显示进度条
     * @param message 提示文本
     */
    fun showProgress(message: String?) {
        val holder = presenter ?: return
        val emptyStatePage = holder as EmptyStatePage
        // A dialog already kept on the page is reused: only its message is updated, and it stays
        // non-cancelable. A new one is built only when none is stored, for example on the first
        // call or after dismissProgress.
        var loadingDialog: LoadingDialogFragment? = emptyStatePage.loadingDialog
        if (loadingDialog == null) {
            // Cast only; the host activity must be a FragmentActivity.
            val activity = emptyStatePage.activity as FragmentActivity
            loadingDialog = LoadingDialogFragment()
            val args = Bundle()
            args.putString("message", message)
            args.putBoolean("cancelable", false)
            loadingDialog.setArguments(args)
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(loadingDialog, "ProgressDialog")
            // commitAllowingStateLoss does not throw when the activity state is already saved. The
            // added dialog can, however, be lost if the state is later restored.
            fragmentTransaction.commitAllowingStateLoss()
            emptyStatePage.loadingDialog = loadingDialog
        } else {
            loadingDialog.message = message
            loadingDialog.cancelable = false
            loadingDialog.refreshMessage()
        }

    }

    fun showToast(text: CharSequence?) {
        val holder = presenter ?: return
        val s = text ?: ""
        val emptyStatePage = holder as EmptyStatePage
        // The toast lives in EmptyStatePage.sharedToast, so all pages share one instance. It is
        // created once, centred and on the application context, and later calls only replace its
        // text. A null text shows as an empty toast.
        var toast: Toast? = EmptyStatePage.sharedToast
        if (toast == null) {
            toast = Toast.makeText(emptyStatePage.activity!!.applicationContext, s,
                Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            EmptyStatePage.sharedToast = toast
        } else {
            toast.setText(s)
        }

        EmptyStatePage.sharedToast?.show()
    }


    /**
     * Receives presenterView when a subclass overrides it, otherwise the content group holding the
     * inflated page layout.
     */
    abstract fun createPresenter(contentView: View): AbstractViewHolder

    /**
     * Both restoreState and handleIntent just call onInitialize, so onInitialize can run several
     * times over a page's life.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        onInitialize()
    }

    override fun stop() {
        for (controller in viewControllers) {
        }
    }

    override fun resume() {
        for (controller in viewControllers) {
        }
    }

    override fun createFragmentView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        this.fragment = fragment
        this.attached = false
        val context = fragment.requireContext()
        createContextView(context,inflater,container,savedInstanceState)
    }

    override fun handleIntent(intent: Intent) {
        onInitialize()
    }

    open fun onInitialize() {}

    override fun getContainer(): ViewGroup = rootView

    override fun release() {
        for (controller in viewControllers) {
        }
    }

    override fun createContextView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        this.context = context
        attached = true
        // The layout is inflated against the container but not attached to it, so the caller must
        // add rootView itself.
        val viewGroup = inflater.inflate(R.layout.com_activity_common, container,false) as ViewGroup

        this.rootView = viewGroup

        // The common layout must contain views tagged "title" and "content". A missing tag fails
        // here because these fields are non-null.
        titleGroup = viewGroup.findViewWithTag("title")
        contentGroup = viewGroup.findViewWithTag("content")

        // The returned view is not added here; it only decides whether the title area is shown.
        val titleBar = createTitleBar(titleGroup)
        if (titleBar != null) {
            // 支持沉浸式状态栏
            titleGroup.visibility = View.VISIBLE
            // The height is titleHeight plus the platform status bar height. For example, 135 px
            // plus 72 px gives 207 px. If the dimen is not found, the id is 0 and the height from
            // the layout stays.
            val resourceId = resources2.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val statusBarHeight = resources2.getDimensionPixelSize(resourceId)
                var lp = titleGroup.layoutParams
                lp.height = titleHeight + statusBarHeight
                titleGroup.layoutParams = lp
            }
        } else {
            titleGroup.visibility = View.GONE
        }

        val contentView = contentView
        // Attached directly into the content group. A getContentLayoutId of 0 makes this inflation
        // fail.
        inflater.inflate(getContentLayoutId(), contentView, true)
        val presenterView = presenterView ?: contentView
        // Created last, so the presenter sees the fully inflated page.
        presenter = createPresenter(presenterView)
    }

    /**
     * Makes the status bar translucent over the activity, then adds the status bar height to the
     * view's top padding. The original padding is stored in the com_paddingTop tag on the first
     * call. Repeated calls therefore keep giving, for example, 10 + 72 = 82 px rather than
     * growing.
     */
    fun adjustTopPadding(view: View?) {
        StatusBarUtil.setTranslucentForImageView(getActivity<Activity>(),0,null)

        if (view != null) {
            var paddingTop = view.getTag(R.id.com_paddingTop)
            if (paddingTop == null) {
                paddingTop = view.paddingTop
                view.setTag(R.id.com_paddingTop, paddingTop)
            }

            val paddingTopInt = paddingTop.toString().toInt()
            val resourceId = resources2.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val statusBarHeight = resources2.getDimensionPixelSize(resourceId)
                view.setPadding(view.paddingLeft, paddingTopInt + statusBarHeight, view.paddingRight, view.paddingBottom)
            }
        }
    }

    /**
     * Same padding rule as adjustTopPadding, but the translucent status bar is applied to the
     * given fragment's activity.
     */
    fun adjustFragmentTopPadding(f: Fragment,view: View?) {
        StatusBarUtil.setTranslucentForImageView(f.activity,0,null)

        if (view != null) {
            var paddingTop = view.getTag(R.id.com_paddingTop)
            if (paddingTop == null) {
                paddingTop = view.paddingTop
                view.setTag(R.id.com_paddingTop, paddingTop)
            }

            val paddingTopInt = paddingTop.toString().toInt()
            val resourceId = resources2.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val statusBarHeight = resources2.getDimensionPixelSize(resourceId)
                view.setPadding(view.paddingLeft, paddingTopInt + statusBarHeight, view.paddingRight, view.paddingBottom)
            }
        }
    }

    open val presenterView: View?
        get() = null

    /**
     * The cast is unchecked, so asking for the wrong type fails where the caller uses the result.
     * An id missing from rootView caches null and then throws at the non-null assertion.
     */
    fun <T : View> findView(id: Int): T {
        var view: T? = viewCache[id] as T?
        if (view != null) return view

        view = rootView.findViewById<T>(id)
        viewCache.put(id, view)
        return view!!
    }

    /**
     * Unchecked cast of context, so the call fails at use when context is not the requested
     * Activity type.
     */
    fun <T : Activity> getActivity(): T {
        return context as T
    }

    /**
     * The page layout. Pages name it under one of these getters; the first non-zero one is used.
     */
    open fun getContentLayoutId(): Int {
        for (id in intArrayOf(getLayoutId(), getRootLayoutId(), getContentViewId(), getLayoutResId(), layoutResourceId())) {
            if (id != 0) return id
        }
        // Reached only when every getter returns 0. For example, if only getLayoutResId is
        // overridden, its value is returned, since the earlier getters give 0.
        return 0
    }

    open fun getLayoutId(): Int = 0

    open fun getRootLayoutId(): Int = 0

    open fun getContentViewId(): Int = 0

    open fun getLayoutResId(): Int = 0

    open fun layoutResourceId(): Int = 0

    /**
     * Return null to hide the title area entirely.
     */
    abstract fun createTitleBar(titleGroup: ViewGroup?): View?

    val contentView: ViewGroup
        get() = contentGroup

    override fun onDestroy() {
        for (controller in viewControllers) {
        }
        viewControllers.clear()
    }

    /**
     * Read through the activity cast, so it needs context to be an Activity.
     */
    val resources2: Resources
        get() = getActivity<Activity>().resources

    fun getString(@StringRes id: Int): String {
        return getActivity<Activity>().getString(id)
    }

    fun getFormattedString(@StringRes id: Int, vararg args: Any): String {
        return getActivity<Activity>().getString(id, *args)
    }

    /**
     * 45 dp converted to pixels by AppUtils.dp2px; createContextView uses it as the title height
     * before the status bar is added.
     */
    open val titleHeight: Int
        get() = AppUtils.dp2px(context, 45f)

    /**
     * The check compares references, so the original view is put back only when a different view
     * currently replaces it.
     */
    fun restoreView() {
        presenter?.run {
            val viewReplacer = this.viewReplacer
            val replacedView = viewReplacer.replacedView
            val originalView = viewReplacer.originalView
            if (replacedView !== originalView) {
                viewReplacer.replaceView(originalView)
            }
        }
    }

    /**
     * Clearing the stored dialog after dismissing it makes the next showProgress build a fresh
     * one.
     */
    fun dismissProgress() {
        presenter?.run {
            val emptyStatePage = presenter as EmptyStatePage
            val loadingDialog = emptyStatePage.loadingDialog
            if (loadingDialog != null) {
                loadingDialog.dismiss()
                emptyStatePage.loadingDialog = null
            }
        }
    }

    /**
     * Turns off light-appearance bars so icons draw light. On API 23 and above, it also lets
     * content lay out under the status bar.
     */
    fun setTransparentStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).run {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        if (Build.VERSION.SDK_INT >= 23) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

}
