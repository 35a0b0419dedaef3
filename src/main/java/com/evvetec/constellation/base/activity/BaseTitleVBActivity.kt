/*
 * Adds a title bar around the content that BaseVBActivity has already set. initView picks a layout
 * from getTopBarStyle(): ABOVE moves the existing content view into a RelativeLayout below the
 * inflated bar. FLOAT stacks the bar over the content in a FrameLayout and grows it by the status
 * bar height. NONE leaves the layout untouched. The inflated bar is kept in topBarBinding, which
 * every show, hide, enable and title helper goes through. Subclasses supply the title, the style
 * and the click hooks by overriding the open methods.
 */
package com.evvetec.constellation.base.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.evvetec.constellation.R
import com.evvetec.constellation.databinding.LgBaseActivityTitleLayoutBinding
import com.evvetec.constellation.utils.StatusBarUtil
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * <pre>
 *     desc   : 这是一个带标题栏的Activity基类
 * </pre>
 */
abstract class BaseTitleVBActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    /**
     * Chosen by getTopBarStyle(); FLOAT also switches the status bar style to STATUS_BAR_FLOAT
     * through getStatusBarStyle().
     */
    enum class TitleStyle {

        //无标题栏
        TITLE_STYLE_NONE,

        //标题栏悬浮在正文层上
        TITLE_STYLE_FLOAT,

        //标题栏在正文层上方（常规页面首选值）
        TITLE_STYLE_ABOVE
    }

    /**
     * Set by titleBarView; it is null before initView and stays null for TITLE_STYLE_NONE, so the
     * helpers below then do nothing because of their safe calls.
     */
    private var topBarBinding: LgBaseActivityTitleLayoutBinding? = null

    private var titleStyle: TitleStyle = TitleStyle.TITLE_STYLE_ABOVE

    /**
     * Runs from BaseVBActivity.onCreate after setContentView, so android.R.id.content already
     * holds the bound view; a subclass overriding initView must call super or no title bar is
     * built.
     */
    override fun initView() {
        super.initView()
        when (getTopBarStyle()) {
            TitleStyle.TITLE_STYLE_ABOVE -> {
                this.initViewWhenTitleAbove()
            }
            TitleStyle.TITLE_STYLE_FLOAT -> {
                this.initViewWhenTitleFloat()
            }
            TitleStyle.TITLE_STYLE_NONE -> {
                this.initViewWhenTitleNone()
            }
        }
    }

    //无标题栏不做处理
    private fun initViewWhenTitleNone() {
    }

    //标题栏初始化在正文层上
    private fun initViewWhenTitleAbove() {
        // 1. 设置整体的内容View
        val rlRoot = RelativeLayout(this)
        rlRoot.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //2. 设置 titleBar 并添加于整体布局
        val titleBarView = titleBarView(rlRoot)
        // The BELOW rule for the content uses titleBarView.id, so the root of the title layout
        // needs an id for the content to be placed under the bar.
        rlRoot.addView(titleBarView)
        //3. 设置正文层View并添加于整体布局，正文层在 tooBar 下边
        val lpContent = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        lpContent.addRule(RelativeLayout.BELOW, titleBarView.id)
        // 3.1 先取出容器并移除原内容View
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Child 0 is the view BaseVBActivity passed to setContentView; it must be removed from its
        // parent first because a view can only be added to one parent.
        val childAt = content.getChildAt(0)
        content.removeView(childAt)
        // 3.2 添加正文性督导整体布局中，位置在tool child below
        rlRoot.addView(childAt, lpContent)
        // 4. 添加整体布局到根
        setContentView(rlRoot)
    }

    //标题栏初始化在正文层上
    private fun initViewWhenTitleFloat() {
        // 1. 设置整体的内容View
        val rlRoot = FrameLayout(this)
        // In a FrameLayout later children are drawn on top, so the order of addView calls decides
        // what floats over what.
        rlRoot.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        //2. 设置正文层View并添加于整体布局
        val lpContent = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // 2.1 先取出容器，并移除原布局
        val content = findViewById<ViewGroup>(android.R.id.content)
        val childAt = content.getChildAt(0)
        content.removeView(childAt)
        // 2.2 添加正文内容View到整体布局
        rlRoot.addView(childAt, lpContent)
        //3. 设置 titleBar 并添加于整体布局
        val titleBarView = titleBarView(rlRoot)
        // Added after the content, so the bar is drawn over it.
        rlRoot.addView(titleBarView)
        topBarBinding?.toolbarContainer?.let {
            // The window is laid out under the status bar in FLOAT style, so the bar grows to
            // cover it; for example a 48 px container with a 24 px status bar becomes 72 px. This
            // sum assumes the container height is a fixed pixel value.
            val height = it.layoutParams.height + StatusBarUtil.getStatusBarHeight(this)
            val titleLp = it.layoutParams
            titleLp.height = height
            it.layoutParams = titleLp
            it.requestLayout()
        }
        // 3. 添加整体布局到根
        setContentView(rlRoot)
    }

    /**
     * 获取标题栏的View
     */
    private fun titleBarView(titleBarContainer: ViewGroup): View {
        // Inflated with attachToRoot false, so the caller adds the returned root itself.
        val vBinding = LgBaseActivityTitleLayoutBinding.inflate(mInflater, titleBarContainer, false)
        vBinding.let {
            it.tvTitle?.text = getActivityTitle()
            // The left icon goes through onBackNavBtnClick, whose default calls onBackPressed.
            it.ivLeft?.debounceClick { onBackNavBtnClick() }
            it.ivClose?.debounceClick { onCloseNavBtnClick() }
            it.ivRight?.debounceClick { onIconMenuClick(it) }
            it.tvRightTxt?.debounceClick {
                onTextMenuClick()
            }
        }
        // Must be stored before returning because initViewWhenTitleFloat reads topBarBinding right
        // after this call to resize the container.
        topBarBinding = vBinding
        return vBinding.root
    }

    /**
     * 使能右边icon-item按钮
     */
    open fun setIconMenuEnabled(isEnable: Boolean) {
        topBarBinding?.ivRight?.isEnabled = isEnable
    }

    /**
     * icon 右边按钮
     * @param drawableResId
     */
    open fun showIconMenu(@DrawableRes drawableResId: Int) {
        topBarBinding?.ivRight?.apply {
            setImageResource(drawableResId)
            visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the one-argument version this can also hide the icon with GONE, which removes its
     * space from the layout.
     */
    open fun showIconMenu(enableShow: Boolean, @DrawableRes drawableResId: Int) {
        topBarBinding?.ivRight?.apply {
            setImageResource(drawableResId)
            visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 隐藏icon 右边按钮
     */
    open fun hideIconMenu() {
        topBarBinding?.ivRight?.visibility = View.GONE
    }

    /**
     * 显示右边文字按钮
     *
     * @param stringResId 右边文字按钮id
     */
    open fun showTextMenu(@StringRes stringResId: Int) {
        topBarBinding?.tvRightTxt?.apply {
            // A resource id of 0 or less keeps the current text and only makes the view visible.
            if (stringResId > 0) {
                setText(stringResId)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * 右边文字按钮激活设置
     */
    open fun setTextMenuEnable(enable: Boolean) {
        topBarBinding?.tvRightTxt?.isEnabled = enable
    }

    /**
     * 是否显示右边关闭按钮
     *
     * @param drawableResId 按钮的背景ResId
     * @param enableShow 是否显示
     */
    open fun showCloseNavBtn(enableShow: Boolean, @DrawableRes drawableResId: Int = R.drawable.ic_toolbar_close) {
        topBarBinding?.ivClose?.apply {
            // A drawableResId of 0 or less keeps the current image, so only the visibility
            // changes.
            if (drawableResId > 0) {
                setImageResource(drawableResId)
            }
            visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否显示左边返回按钮
     *
     * @param enableShow 是否显示
     * @param drawableResId 按钮的背景ResId
     */
    open fun showBackNavBtn(enableShow: Boolean, @DrawableRes drawableResId: Int = R.drawable.ic_toolbar_back) {
        topBarBinding?.ivLeft?.apply {
            // Same rule as the close button: an id of 0 or less keeps the existing icon.
            if (drawableResId > 0) {
                setImageResource(drawableResId)
            }
            visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 标题栏处理
     */
    fun setTitleMaskAlpha(alpha:Float) {
        // The same alpha goes to the title text and the vMask view, for example 0f makes both
        // fully transparent and 1f fully opaque.
        topBarBinding?.tvTitle?.alpha = alpha
        topBarBinding?.vMask?.alpha = alpha
    }

    /**
     * 设置标题栏文本
     *
     * @param title  文本
     */
    open fun setActivityTitle(title: String) {
        topBarBinding?.tvTitle?.text = title
    }

    /**
     * 设置toolbar标题
     *
     * @param titleResId 标题Id
     */
    open fun setActivityTitle(@StringRes titleResId: Int) {
        topBarBinding?.tvTitle?.setText(titleResId)
    }

    /**
     * 设置activity 标题
     *
     * @return ""
     */
    open fun getActivityTitle(): String {
        // Read once when the bar is inflated; later title changes need setActivityTitle.
        return ""
    }

    /**
     * 设置Toolbar item点击事件
     *
     * @param view 当前点击的item view
     */
    open fun onIconMenuClick(view: View) {}

    /**
     * 右边文字按钮点击事件
     */
    open fun onTextMenuClick() {}

    /**
     * 后退按钮（左侧返回按钮引起的返回）
     */
    open fun onBackNavBtnClick() {
        // Because it delegates to onBackPressed, a subclass that overrides the system back key
        // changes this button's behavior too.
        onBackPressed()
    }

    /**
     * 关闭按钮
     */
    open fun onCloseNavBtnClick() {
        // Finishes directly without going through onBackPressed.
        finish()
    }

    /**
     * Also read by getStatusBarStyle during initStatusNavigationBar, which runs before
     * super.onCreate, so the returned style must not depend on state set later in onCreate.
     */
    open fun getTopBarStyle(): TitleStyle {
        return TitleStyle.TITLE_STYLE_ABOVE
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        // FLOAT needs the fullscreen status bar setup so the bar can sit under the status bar;
        // other styles keep the parent's choice.
        if (getTopBarStyle() == TitleStyle.TITLE_STYLE_FLOAT) {
            return StatusBarStyle.STATUS_BAR_FLOAT
        }
        return super.getStatusBarStyle()
    }
}
