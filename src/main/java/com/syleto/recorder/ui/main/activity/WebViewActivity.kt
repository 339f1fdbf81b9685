/*
 * Shows the page given in the "LINK_URL" extra in a WebView. The WebView has JavaScript on, a
 * transparent background and no caching, and it closes the screen when navigation reaches a URL
 * containing "settings?scope".
 */
package com.syleto.recorder.ui.main.activity

import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBindingBase

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<WebViewBindingBase, BaseViewModel>(BaseViewModel::class) {

    override fun setupViews() {
        binding.run {
            // JavaScript is enabled, the cache is cleared including disk files, and LOAD_NO_CACHE
            // below means every page is fetched from the network.
            webView.settings.javaScriptEnabled = true
            webView.clearCache(true)
            webView.setBackgroundColor(0)
            webView.settings.loadWithOverviewMode = true
            webView.settings.defaultFontSize = 10
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            webView.webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from loading the matched URL after the screen
                // closes. Other URLs fall through to the default, which lets the WebView load them
                // itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url?.contains("settings?scope") == true) {
                        finish()
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }
            }

            // Without a "LINK_URL" string the view stays blank.
            val url = intent.extras?.getString("LINK_URL")
            if (url != null) {
                webView.loadUrl(url)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

}
