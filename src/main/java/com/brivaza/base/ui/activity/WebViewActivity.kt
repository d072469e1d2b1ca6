/*
 * Hosts a WebView that loads a url from one of three intent shapes: the custom action with a "url"
 * extra built by start, an inner_web: uri carrying the target in its url query parameter as built
 * by buildInnerUrl, or any other intent with a "url" extra. loadUri reads matching android_asset
 * file uris on a background dispatcher and loads the text as HTML; every other uri goes to
 * loadUrl. The two client objects update the progress bar and title, and non-http links are handed
 * to other apps.
 */
package com.brivaza.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.BaseActivityWebViewBinding
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.requireMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AssetReader
import unnamed.ClickHandler2
import unnamed.CoroutineDispatchers
import unnamed.Md5Utils

/**
 * web页面
 */
class WebViewActivity : VBActivity<BaseActivityWebViewBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * 构建网页链接
         * @return 返回的内部链接
         */
        @JvmStatic
        fun buildInnerUrl(context: Context, url: String): String {
            return "inner_web://${context.packageName}?url=${Uri.encode(url)}"
        }

        @JvmStatic
        fun start(context: Context, uri: Uri) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.action = "com.brivaza.base.web"
            intent.putExtra("url", uri.toString())
            // Starting an activity from a non-Activity context requires NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startByString(context: Context, uri: String) {
            val uri = Uri.parse(uri)
            return this.start(context, uri)
        }

    }

    val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            vb.progressBar.visibility = View.INVISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            vb.progressBar.visibility = View.VISIBLE
        }

        // The http prefix also covers https. Other schemes, such as mailto:, are offered to other
        // apps through ACTION_VIEW, and true stops the WebView from loading them. If no app
        // handles the link, the exception is caught and false lets the WebView try it itself.
        override fun shouldOverrideUrlLoading(wb: WebView, url: String): Boolean {
            //返回false意味着请求过程里不管有多少次的跳转请求（即新的请求地址）均交给webView自己处理，
            if (url.startsWith("http")) {
                return false
            }
            var result = false
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
        }
    }

    var chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            vb.progressBar.progress = newProgress
            requireMessage("progress=$newProgress")
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // A null title, or one starting with http (a page without a title reports its url),
            // leaves the current heading in place.
            if (title == null || title.startsWith("http")) {
            } else {
                vb.tvTitle.text = title
            }
        }
    }

    /**
     * Steps back through the page history first, and leaves the activity only when there is none.
     */
    override fun onBackPressed() {

        if (vb.webView.canGoBack()) {
            vb.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        vb.webView.webChromeClient = chromeClient
        with(vb.webView.settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = false
            domStorageEnabled = true
            allowContentAccess = true
            defaultTextEncodingName = "utf-8"
        }
        vb.webView.webViewClient = webViewClient
        // An inner_web uri without a url parameter loads nothing and keeps the screen open. The
        // last branch finishes when the "url" extra is missing.
        if (intent.action == "com.brivaza.base.web") {
            val href = intent.getStringExtra("url")
            if (href != null) {
                loadUri(Uri.parse(href))
            }
        } else {
            if (intent.data?.scheme == "inner_web") {
                val url = intent.data?.getQueryParameter("url")
                if (url != null) {
                    loadUri(Uri.parse(url))
                }
            } else {
                val href = intent.getStringExtra("url")
                if (href == null) {
                    finish()
                    return
                }
                loadUri(Uri.parse(href))
            }
        }
        vb.ivBack.setOnClickListener(ClickHandler2(this))
    }

    fun loadUri(uri: Uri) {
        val scheme = uri.scheme
        val host = uri.host
        if ("file" == scheme && "android_asset" == host && Md5Utils.isAssetFile(uri.path)) {
            lifecycleScope.launch {
                // The read runs off the main thread. lifecycleScope resumes on the main thread for
                // the WebView call and cancels the work if the activity is destroyed.
                val text = withContext(CoroutineDispatchers.defaultDispatcher) {
                    AssetReader.readText(baseContext, uri.path!!.substring(1))
                }
                vb.webView.loadDataWithBaseURL(
                    null,
                    text ?: "加载失败",
                    "text/html", "UTF-8", null
                )
            }
        } else {
            vb.webView.loadUrl(uri.toString())
        }
    }
}
