/*
 * Configures the status bar and navigation bar of an Activity through the ImmersionBar library.
 * Each method builds an ImmersionBar for the activity, chains visibility, colour, icon-tone and
 * fits-system-windows settings, and applies them with init(), which must come last. Several
 * methods take a dark-mode flag, or read ImmersionBarUtils.isDarkMode(), and use it to pick black
 * or white colour resources. The methods that accept a nullable Activity return early when it is
 * null or finishing. getStatusBarHeight is separate: it reads the system dimension and enforces a
 * lower bound.
 */
package com.evvetec.constellation.utils

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evvetec.constellation.R

object StatusBarUtil {
    /**
     * 设置状态栏和导航栏颜色和字体颜色
     *
     * @param activity
     * @param fullActivity        是否全屏显示，布局是否上下延伸，是=true，否=false
     * @param showStatusBar       是否显示状态栏，是=true，否=false
     * @param statusBarColor      状态栏颜色值
     * @param statusBarDarkFont   是否是黑色字体，是=true，否=false
     * @param showNavigateBar     是否显示导航栏，是=true，否=false
     * @param navigateBarColor    导航栏颜色值
     * @param navigateBarDarkIcon 是否是黑色图标，是=true，否=false
     */
    fun setStatusBar(
        activity: Activity, fullActivity: Boolean, showStatusBar: Boolean,
        statusBarColor: Int, statusBarDarkFont: Boolean, showNavigateBar: Boolean,
        navigateBarColor: Int, navigateBarDarkIcon: Boolean
    ) {
        // A full-screen activity turns fitsSystemWindows off so the layout extends under the bars.
        val immersionBar: ImmersionBar = ImmersionBar.with(activity)
            .fitsSystemWindows(!fullActivity)
        // Maps the two visibility flags to one hide mode; for example showStatusBar=false with
        // showNavigateBar=true selects FLAG_HIDE_STATUS_BAR, and both true selects FLAG_SHOW_BAR.
        if (!showStatusBar && !showNavigateBar) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        } else if (!showStatusBar) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        } else if (!showNavigateBar) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        } else {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        }
        immersionBar
            .statusBarColor(statusBarColor)
            .navigationBarColor(navigateBarColor)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarDarkIcon(navigateBarDarkIcon)
            .init()
    }

    /**
     * 重置状态栏
     */
    fun reset(activity: Activity) {
        // Clears settings previously applied to this activity, and init() re-applies the result.
        ImmersionBar.with(activity).reset().init()
    }

    /**
     * 设置统一营销状态栏
     * @param activity
     * @param isActivityFull 是否全屏 true全屏，false没有
     * @param isFitsSystemWindows false时内容不与状态栏重叠
     */
    fun setStatusBar(
        activity: Activity,
        isActivityFull: Boolean,
        isFitsSystemWindows: Boolean,
        colors: Int,
        isSupportActionBar: Boolean
    ) {
        // 全屏时隐藏状态栏和导航栏
        if (isActivityFull) {
            // In full-screen mode the remaining parameters are ignored.
            ImmersionBar
                .with(activity)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        } else {
            // The two branches differ only in fitsSystemWindows(true); colors is applied to the
            // navigation bar alone and the status bar colour is left unset.
            if (!isFitsSystemWindows) {
                ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .fitsSystemWindows(true)
                    .supportActionBar(isSupportActionBar)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(colors)
                    .init()
            } else {
                ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .supportActionBar(isSupportActionBar)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(colors)
                    .init()
            }
        }
    }

    /**
     * 设置状态栏和导航栏颜色和字体颜色
     *
     * @param activity               页面
     * @param isTransparentStatusBar 状态栏是否透明
     * @param isStatusBarFontDark    状态栏是否为黑色字体
     */
    @JvmOverloads
    fun setStatusBar(
        activity: Activity,
        isTransparentStatusBar: Boolean = false,
        isStatusBarFontDark: Boolean = !ImmersionBarUtils.isDarkMode()
    ) {
        val statusBarColorId: Int

        // 导航栏 白天黑字 夜晚白字
        val immersionBar: ImmersionBar = ImmersionBar.with(activity)
        // These navigation settings are replaced by the fixed black bar and light icons set just
        // before init().
        immersionBar.navigationBarColor(if (ImmersionBarUtils.isDarkMode()) R.color.lg_color_black else R.color.lg_color_white)
        immersionBar.navigationBarDarkIcon(!ImmersionBarUtils.isDarkMode())

        // 状态栏 透明 和 不透明
        if (isTransparentStatusBar) {
            // The transparent status bar lets content draw beneath it; statusBarColorId is
            // assigned but not read in this branch.
            immersionBar.fitsSystemWindows(false)
            statusBarColorId = R.color.lg_color_white
            immersionBar.transparentStatusBar().statusBarDarkFont(isStatusBarFontDark)
        } else {
            immersionBar.fitsSystemWindows(true)
            statusBarColorId = R.color.lg_color_white
            // In dark mode the status bar is black; otherwise it uses lg_color_white.
            immersionBar.statusBarColor(if (ImmersionBarUtils.isDarkMode()) R.color.lg_color_black else statusBarColorId)
                .statusBarDarkFont(isStatusBarFontDark)
        }
        // Because these calls come after the dark-mode choice above, the navigation bar ends black
        // with light icons in both modes.
        immersionBar.navigationBarColor(R.color.lg_color_black) //导航栏固定为黑色
        immersionBar.navigationBarDarkIcon(false) //导航栏图标固定为白色
        immersionBar.init()
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度，最低为25dp
     */
    fun getStatusBarHeight(context: Context): Int {
        // Stays -1 when the system dimension cannot be found, which the lower bound then replaces.
        var statusBarHeight = -1
        //获取status_bar_height资源的ID
        val resourceId: Int = context.getResources().getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when no resource matches.
        if (resourceId != 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId)
        }
        val minStatusBarHeight = SizeUtil.dpToPx(25f)
        // For example, if dpToPx(25f) gives 75 and the system reports 72, the result is 75; if the
        // system reports 96, the result is 96; if the two are equal, the lower bound is returned.
        return if (statusBarHeight > minStatusBarHeight) {
            statusBarHeight
        } else minStatusBarHeight
    }

    /**
     * 隐藏状态栏
     *
     * @param activity
     */
    fun hideStatusBar(activity: Activity?) {
        // A null or finishing activity is skipped rather than configured.
        if (activity == null || activity.isFinishing) {
            return
        }
        ImmersionBar.with(activity)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .navigationBarColor(R.color.lg_color_white)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * 设置状态栏颜色，夜间模式为黑底白字，否则为白底黑字
     *
     * @param activity
     */
    fun whiteStatusBar(activity: Activity?, isDarkMode: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // Only the status bar is changed; the navigation bar keeps whatever it had.
        ImmersionBar.with(activity)
            .statusBarColor(if (isDarkMode) R.color.lg_color_black else R.color.lg_color_white)
            .statusBarDarkFont(!isDarkMode)
            .init()
    }

    /**
     * 设置状态栏和导航栏颜色，夜间模式为黑底白字，否则为白底黑字
     *
     * @param activity
     */
    fun noWhiteStatusBar(activity: Activity?, isDarkMode: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // Same status bar as whiteStatusBar, with the navigation bar set to match: white with dark
        // icons by day, black with light icons at night.
        ImmersionBar.with(activity).statusBarColor(if (isDarkMode) R.color.lg_color_black else R.color.lg_color_white)
            .statusBarDarkFont(!isDarkMode)
            .navigationBarColor(if (!isDarkMode) R.color.lg_color_white else R.color.lg_color_black)
            .navigationBarDarkIcon(!isDarkMode)
            .init()
    }

    /**
     * 设置statusbar透明
     *
     * @param activity
     */
    fun transparentStatusBar(activity: Activity?, isDarkMode: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // Dark status-bar text is used only outside dark mode.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(!isDarkMode).init()
    }
}
