/*
 * Opens a given page in an in-app WebView, titled from the launch intent. start packs the title
 * and URL into an Intent. initIntent reads the URL back and reports false when it is null or
 * blank. initView then configures the WebView through IWebView's defaults and loads that URL. Back
 * presses walk the WebView's history before leaving, and onDestroy tears the WebView down.
 */
package com.evvetec.constellation.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.evvetec.constellation.base.activity.BaseTitleVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityCommonWebviewBinding
import com.evvetec.constellation.web.api.IWebView

/**
 * 通用的WebView
 */
class CommonWebViewActivity : BaseTitleVBActivity<LgLayoutActivityCommonWebviewBinding>(), IWebView {

    companion object {
        const val KEY_COMMON_WEB_TITLE = "common_web_title"
        const val KEY_COMMON_WEB_URL = "common_web_url"
        fun start(context: Context, title: String, webUrl: String) {
            try {
                val intent = Intent(context, CommonWebViewActivity::class.java)
                intent.putExtra(KEY_COMMON_WEB_TITLE, title)
                intent.putExtra(KEY_COMMON_WEB_URL, webUrl)
                // Starting an activity from a non-Activity context, such as the application
                // context, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Any failure to launch is swallowed here, so the caller gets no signal that
                // nothing opened.
                context.startActivity(intent)
            } catch (_: Throwable) {
            }
        }
    }

    private var mWebUrl: String? = null

    override fun getActivityTitle(): String {
        // Falls back to an empty title when the extra is missing.
        return this.intent?.getStringExtra(KEY_COMMON_WEB_TITLE) ?: ""
    }

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        mWebUrl = intent.getStringExtra(KEY_COMMON_WEB_URL)

        return super.initIntent(savedInstanceState) && !mWebUrl.isNullOrBlank()
    }

    override fun initView() {
        super.initView()

        showBackNavBtn(false, -1)
        showCloseNavBtn(true, -1)

        initWebView(binding.zyWebView)
        binding.zyWebView.clearView()
        // The !! relies on initIntent having already stored a non-null URL.
        binding.zyWebView.loadUrl(mWebUrl!!)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        // At full progress the WebView takes focus; runOnUiThread runs the block at once when
        // already on the main thread.
        if (newProgress >= 100) {
            runOnUiThread {
                binding.zyWebView.requestFocus()
            }
        }
    }

    // 供H5通过JS接口调用,返回当前加载的地址
    @JavascriptInterface
    fun getImgUrl(): String? {
        // mWebUrl is only set in initIntent, so this returns the launch URL, not a page reached
        // later by navigation.
        return mWebUrl
    }

    override fun onBackPressed() {
        // Only when the WebView has no history left does the activity handle back itself.
        if (!webViewGoBack(binding.zyWebView)) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        destroyWebView(binding.zyWebView)
    }
}
