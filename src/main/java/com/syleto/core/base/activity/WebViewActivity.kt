/*
 * Shows the page named by the intent extra LINK_URL in a data-bound WebView, with JavaScript on
 * and caching off; with no link, nothing loads.
 */
package com.syleto.core.base.activity

import android.view.View
import android.webkit.WebSettings
import app.databinding2.ActivityWebViewBinding
import android.webkit.WebViewClient
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebViewBinding, BaseViewModel>(BaseViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun setupViews() {
        binding.webView.settings.javaScriptEnabled = true
        // Clearing the cache and setting LOAD_NO_CACHE makes each load fetch from the network
        // instead of using stored copies.
        binding.webView.clearCache(true)
        // Color 0 is fully transparent, so whatever is behind the WebView shows through.
        binding.webView.setBackgroundColor(0)
        binding.webView.settings.loadWithOverviewMode = true

        binding.webView.settings.defaultFontSize = 10
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        val link = intent.extras?.getString("LINK_URL")
        if (link != null)
            binding.webView.loadUrl(link)
    }

}
