/*
 * Startup screen that jumps straight to LGMainActivity once the protocol is granted. Until then it
 * shows a welcome panel, whose consent button grants the protocol and continues and whose cancel
 * button closes the splash. goToMainActivity starts the main screen and finishes the splash only
 * while in the foreground. In the background it sets isSplashClosed instead, and onResume retries
 * after 100 ms. The lifecycle callbacks and the navigation share isInBackground and
 * isSplashClosed.
 */
package com.evvetec.constellation.startup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import com.evvetec.constellation.R
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.databinding.LgActivitySplashLayoutBinding
import com.evvetec.constellation.databinding.LgViewStartUpWelcomeBinding
import com.evvetec.constellation.main.LGMainActivity
import com.evvetec.constellation.utils.DarkModeUtil
import com.evvetec.constellation.utils.Initializer
import com.evvetec.constellation.utils.StatusBarUtil
import com.evvetec.constellation.utils.ThreadManager
import com.obtezo.gamecenter.base.extension.debounceClick
import com.obtezo.gamecenter.common.web.OnLineDoc

class LGSplashActivity : BaseVBActivity<LgActivitySplashLayoutBinding>() {
    /**
     * True between onPause or onStop and the next onResume; goToMainActivity checks it before
     * starting an activity.
     */
    private var isInBackground = false

    private var isFirstSplash = false

    /**
     * Set when navigation was deferred; while it is true, every onResume posts another attempt.
     */
    private var isSplashClosed = false

    private var welcomeViewBinding: LgViewStartUpWelcomeBinding? = null

    val LOG_TAG: String = "LGSplashActivity" + " : "

    override fun initTheme() {
        setTheme(R.style.lg_style_splash_activity)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    override fun initStatusNavigationBar() {
        StatusBarUtil.reset(this)
        StatusBarUtil.setStatusBar(this,
            true,
            true,
            R.color.lg_color_transparent,
            false,
            true,
            R.color.lg_main_color,
            false)
    }

    /**
     * A granted protocol skips the welcome panel entirely; otherwise navigation waits for the
     * consent button.
     */
    override fun initView() {
        super.initView()
        if (AppConfig.isProtocolGranted()) {
            goToMainActivity()
        } else {
            initWelcomeView()
        }
    }

    /**
     * Stores the new Intent so later getIntent calls see it rather than the one that first
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    override fun onResume() {
        super.onResume()
        isInBackground = false
        if (isSplashClosed) {
            // isInBackground was just cleared above, so this retry navigates instead of deferring
            // again.
            ThreadManager.getMainHandler().postDelayed({
                goToMainActivity()
            }, 100)
        }
    }

    override fun onStop() {
        super.onStop()
        isInBackground = true
    }

    override fun onPause() {
        super.onPause()
        isInBackground = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("showLoadingUI", false)
    }

    private fun goToMainActivity() {
        // While in the background, defer until the next onResume
        if (isInBackground) {
            isSplashClosed = true
            return
        }
        val intent = Intent(this@LGSplashActivity,
            LGMainActivity::class.java)
        startActivity(intent)
        exitSplashActivity()
    }

    /**
     * Calling overridePendingTransition(0, 0) right after finish suppresses the exit animation.
     */
    private fun exitSplashActivity() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun tryToEnterMainActivity() {
        goToMainActivity()
    }

    private fun initWelcomeView() {
        StatusBarUtil.setStatusBar(this,
            true,
            true,
            R.color.lg_color_white,
            !DarkModeUtil.isDarkMode,
            true,
            R.color.lg_color_white,
            !DarkModeUtil.isDarkMode)
        val attrs = window.attributes
        // Clears only the FLAG_FULLSCREEN bit through a mask and keeps every other window flag, so
        // the status bar shows above the welcome panel.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        // Without FLAG_LAYOUT_NO_LIMITS, the window is again bounded by the system bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (welcomeViewBinding == null) {
            // A ViewStub can be inflated only once, since it removes itself from the hierarchy,
            // hence the null check.
            welcomeViewBinding = LgViewStartUpWelcomeBinding.bind(binding.splashWelcomeStub.inflate())
        }
        welcomeViewBinding?.let {
            it.btnCancel.debounceClick {
                exitSplashActivity()
            }
            it.btnConsent.debounceClick {
                isFirstSplash = true
                // The grant is stored and formal initialization runs before navigation starts.
                AppConfig.setProtocolGranted(true)
                Initializer.doFormalInitialize()
                tryToEnterMainActivity()
            }
            it.lgAppWelcomeTitle.text = getString(R.string.lg_app_welcome_title)
            // highlightColor tints a link while it is pressed; LinkMovementMethod is what delivers
            // taps to the ClickableSpans.
            it.lgAppWelcomeContent.highlightColor = resources.getColor(R.color.lg_common_color_99000000)
            it.lgAppWelcomeContent.movementMethod = LinkMovementMethod.getInstance()
            it.lgAppWelcomeContent.text = welcomeSpanContent
        }
    }

    /**
     * Built anew on each read: the getter puts the app name in place of the [app_name]
     * placeholder, then wraps every occurrence of the agreement and privacy words in a
     * ClickableSpan that opens the matching online document.
     */
    private val welcomeSpanContent: SpannableString
        get() {
            val contentStr = getString(R.string.lg_app_welcome_content)
            val appName = getString(R.string.app_name)
            val replaceStr = contentStr.replace("[app_name]", appName)
            val content = SpannableString(replaceStr)

            // 高亮用户协议
            val agreementWord = getString(R.string.lg_user_agreement)
            // Offsets are searched in replaceStr, whose text equals content, so they line up with
            // the spannable. For example, a 4-character word found at 10 gets a span over 10..14,
            // and the search resumes at 14, so overlapping matches are not linked.
            var agreementIndex = replaceStr.indexOf(agreementWord, 0)
            while (agreementIndex != -1) {
                content.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OnLineDoc.openUserAgreementDoc(this@LGSplashActivity)
                    }

                    // Shows the link in the main color with no underline or shadow, overriding the
                    // default link style.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.lg_main_color)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, agreementIndex, agreementIndex + agreementWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                agreementIndex += agreementWord.length
                agreementIndex = replaceStr.indexOf(agreementWord, agreementIndex)
            }

            // 高亮隐私声明
            val privacyWord = getString(R.string.lg_privacy_statement)
            // Same search-and-span loop as above, but each match opens the privacy policy
            // document.
            var privacyIndex = replaceStr.indexOf(privacyWord, 0)
            while (privacyIndex != -1) {
                content.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OnLineDoc.openPrivacyPolicyDoc(this@LGSplashActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.lg_main_color)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, privacyIndex, privacyIndex + privacyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                privacyIndex += privacyWord.length
                privacyIndex = replaceStr.indexOf(privacyWord, privacyIndex)
            }
            return content
        }
}
