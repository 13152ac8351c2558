package com.r.pianob

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityWebBinding

/**
 * Shows one page (an article) in a WebView; the header shows the page's title, or its url until
 * the page names one.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        private const val EXTRA_URL = "url"

        /** Opens [url] in a WebActivity over [activity]; nothing happens without an activity. */
        @JvmStatic
        fun showDoc(activity: Activity?, url: String) {
            activity?.startActivity(Intent(activity, WebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    override fun initView() {
        // orEmpty keeps the title and loadUrl non-null when the extra is absent.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = url
        // The articles are plain HTML, so no script needs to run in them.
        binding.web.settings.javaScriptEnabled = false
        // Links open in this WebView rather than in another app.
        binding.web.webViewClient = WebViewClient()
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A missing or blank title keeps the url in the header.
                binding.tvTitle.text = if (title.isNullOrBlank()) url else title
            }
        }
        binding.web.loadUrl(url)
    }
}
