/*
 * Base activity that builds its layout from the ViewBinding type argument and runs a fixed setup
 * order. onCreate applies the theme and status bar style before super.onCreate, then lets
 * initIntent reject the launch. It then inflates the binding by reflection, sets it as content and
 * calls initView, initListener, initObserver and initData in that order. Background music pauses
 * on stop when Initializer reports the app in the background, and resumes on every resume when it
 * is not playing.
 */
package com.evvetec.constellation.base.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.evvetec.constellation.R
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.utils.ImmersionBarUtils
import com.evvetec.constellation.utils.Initializer
import com.evvetec.constellation.utils.LGLog
import com.evvetec.constellation.utils.StatusBarUtil
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseVBActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * canonicalName can be null for anonymous or local classes, in which case the tag is null.
     */
    var TAG = javaClass.canonicalName

    /**
     * Assigned in initViewBinding; reading it before onCreate reaches that step throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
    protected lateinit var mContentView: View
    protected lateinit var mInflater: LayoutInflater


    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme, orientation and window flags are applied before super.onCreate so they are in
        // place before the content is created.
        initTheme()
        initStatusNavigationBar()
        super.onCreate(savedInstanceState)

        // On false the activity finishes and returns at once, so binding, mContentView and
        // mInflater stay unset and no init hook runs.
        if (!initIntent(savedInstanceState)) {
            finish()
            return
        }

        mInflater = LayoutInflater.from(this)
        mContentView = initViewBinding()
        setContentView(mContentView)

        // These hooks run after setContentView, so views are already reachable through binding
        // inside each of them.
        initView()
        initListener()
        initObserver()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Music pauses only when Initializer reports the app in the background, not on every stop.
        if (Initializer.isInBackground()) {
            LGLog.i(TAG, "App is in background！")
            BackgroundMusicManager.getInstance().pauseBackgroundMusic()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying) {
            BackgroundMusicManager.getInstance().resumeBackgroundMusic()
        }
    }

    /**
     * 通过ViewBinding的inflate方法实现页面View的加载
     */
    private fun initViewBinding(): View {
        // Takes the first type argument of the direct superclass, for example class MainActivity :
        // BaseVBActivity<ActivityMainBinding>() yields ActivityMainBinding; a subclass that leaves
        // the type argument generic cannot be resolved here.
        val clazz: Class<VB> = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            // Calls the binding class's static inflate(LayoutInflater), which is why invoke gets a
            // null receiver.
            val method: Method  = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as VB
        } catch (e: Throwable) {
            // A failure is only logged and binding stays unset, so reading binding.root on the
            // next line then throws.
            LGLog.e(TAG, "initViewBinding: $e")
        }
        return binding.root
    }

    /**
     * 加载特定的 "Activity" 主题配置给应用层扩展实现
     */
    open fun initTheme() {
        // A subclass overriding initTheme replaces both the theme and the portrait lock unless it
        // calls super.
        setTheme(R.style.lg_style_activity_base)
        // 页面设定竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    open fun initStatusNavigationBar() {
        // Runs before super.onCreate; FLOAT additionally makes the window draw under the status
        // bar.
        when (getStatusBarStyle()) {
            StatusBarStyle.STATUS_BAR_ABOVE -> {
                StatusBarUtil.setStatusBar(this, false, true, R.color.lg_color_black,
                    false, true, R.color.lg_color_black, false)
            }
            StatusBarStyle.STATUS_BAR_FLOAT -> {
                StatusBarUtil.setStatusBar(this, true)
                setFullscreenWindow()
            }
            else -> {
                StatusBarUtil.setStatusBar(this)
            }
        }
    }

    /**
     * 通过此方法设置当前界面的状态栏和导航栏风格
     */
    open fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_ABOVE
    }

    /**
     * 设置全屏
     */
    private fun setFullscreenWindow() {
        try {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why the FLOAT
            // title bar adds the status bar height.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // In dark mode the flags are replaced by LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR,
                // which asks for dark status bar icons; otherwise the same flags as above are
                // written again.
                if (ImmersionBarUtils.isDarkMode()) {
                    window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
                } else {
                    window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
                }
                // A transparent status bar lets the content drawn under it show through.
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor("#00000000")
            }
        } catch (e: Throwable) {
        }

    }

    open fun isDarkMode(): Boolean {
        return true
    }

    /**
     * 界面参数初始化、getIntent参数的校验等（getIntent参数强依赖时需重写此方法）
     *
     * @param savedInstanceState 界面恢复状态参数
     * @return 界面参数的校验是否通过（返回 false 会导致界面执行一次 finish() 方法【针对强依赖和界面权限校验且通过intent传参的功能界面】）
     */
    open fun initIntent(savedInstanceState: Bundle?): Boolean {
        // The default accepts every launch; returning false makes onCreate finish before any view
        // is created.
        return true
    }

    // ---------------------------------------------------------------
    // ---------------------- 继承扩展的方法 -----------------------
    // ---------------------------------------------------------------

    /**
     * 基类声明周期-页面控件初始化（初始化、创建对象、页面加载等）
     */
    open fun initView() {}

    /**
     * 基类声明周期-页面控件事件初始化（数据绑定、监听、观察者、控件处理等）
     */
    open fun initListener() {}

    /**
     * 基类声明周期-页面初始化数据管理器等
     */
    open fun initObserver() {}

    /**
     * 基类声明周期-页面初始化数据及网络请求等
     */
    open fun initData() {}

    /**
     * Returned by getStatusBarStyle; STATUS_BAR_NONE takes the default setStatusBar(this) branch.
     */
    enum class StatusBarStyle {
        //无顶部栏
        STATUS_BAR_NONE,
        //会悬浮标题栏
        STATUS_BAR_FLOAT,
        //正常显示在标题栏的上方
        STATUS_BAR_ABOVE
    }

}
