/*
 * Holds default methods that set up a WebView and route its client callbacks into overridable
 * hooks on the implementing object. initWebView must run first: it applies the settings and
 * installs an anonymous WebChromeClient and WebViewClient, which forward progress, load errors and
 * URL decisions to the hooks below. The URL hooks return Boolean?, and null hands the decision
 * back to the framework's default. webViewGoBack and destroyWebView cover back navigation and
 * teardown of the same WebView.
 */
package com.evvetec.constellation.web.api

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

interface IWebView {

    /**
     * 初始化WebView的一些设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(webView: WebView) {
        // This call is static, so it applies to every WebView in the app process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // 不允许https页面加载http内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptEnabled = true // 是否允许 JavaScript 脚本运行，默认为 false  设置 true 才会加载 JS 脚本。
            domStorageEnabled = true // 设置是否开启 DOM 存储功能。可防止应DOM storage 失效
            setSupportZoom(true)     // 设置 WebView 是否支持使用屏幕控件或手势进行缩放，默认是 true，支持缩放
            builtInZoomControls = true // 设置 WebView 是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是 false，不使用内置变焦机制。
            useWideViewPort = true   // 缩放至屏幕的大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN    // 单列布局
            loadWithOverviewMode = true // 缩放至适配屏幕大小
            displayZoomControls = false // 不显示屏幕缩放控件
            pluginState = WebSettings.PluginState.ON_DEMAND
            // With multiple windows off, links that ask for a new window load in this same
            // WebView.
            setSupportMultipleWindows(false)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The this@IWebView qualifier calls the interface hook; an unqualified call would
                // recurse into this client's own method.
                this@IWebView.onProgressChanged(view, newProgress)
            }
        }
        webView.webViewClient = object : WebViewClient() {

            @Suppress("override")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null from the hook falls back to the framework default, which returns false
                // and lets the WebView load the URL itself.
                return this@IWebView.shouldOverrideUrlLoading(view, url)
                        ?: super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Newer systems call this request-based overload instead of the string one; it
                // uses the same null fallback rule.
                return this@IWebView.shouldOverrideUrlLoading(view, request)
                        ?: super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Runs after super, so the hook sees every failed request, including subresources.
                this@IWebView.onReceivedError(view, request, error)
            }

            @Suppress("override", "DeprecatedCallableAddReplaceWith", "DEPRECATION")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // On M and later the request-based onReceivedError above already reaches the hook,
                // and its super call also routes main-frame errors into this deprecated overload.
                // The version check keeps those errors from being reported to implementers twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    this@IWebView.onReceivedError(view, errorCode, description, failingUrl)
                }
            }
        }
    }

    /**
     * WebChromeClient-显示进度条
     */
    fun onProgressChanged(
        view: WebView?,
        newProgress: Int
    ) {
    }

    fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

    }

    /**
     * @return 如果返回 null,将用super处理，如果都为true和false表示要处理
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean? {
        // Null means the framework default decides.
        if (url == null) return null
        val uri = Uri.parse(url)
        // Only http and https are followed, loaded here; any other scheme, such as tel: or
        // intent:, is blocked. Both return true, so the WebView does not load the URL a second time.
        return when {
            // 如果是http或https使用当前的WebView加载,其他Scheme拦截不加载
            uri.scheme == "http" || uri.scheme == "https" -> {
                view?.loadUrl(url)
                true
            }
            else -> { // 否则拦截
                true
            }
        }
    }

    fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean? {
        // A null request yields null, handing the choice to super.
        return request?.let {
            val uri = it.url
            when {
                // 如果是http或https使用当前的WebView加载,其他Scheme拦截不加载
                uri.scheme == "http" || uri.scheme == "https" -> {
                    // The same rule as the string overload: http or https is reloaded in place,
                    // and every other scheme is blocked.
                    view?.loadUrl(it.url.toString())
                    true
                }
                else -> { // 否则拦截
                    true
                }
            }
        }
    }

    fun webViewGoBack(webView: WebView): Boolean {
        // Returns true when a history step was taken; false tells the caller nothing was consumed.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Loading is stopped and the chrome client is dropped before destroy, so no more progress
     * callbacks reach the implementer; destroy comes last because the WebView cannot be used
     * afterwards.
     */
    fun destroyWebView(webView: WebView) {
        webView.stopLoading()
        webView.removeAllViews()
        webView.webChromeClient = null
        webView.destroy()
    }

}
