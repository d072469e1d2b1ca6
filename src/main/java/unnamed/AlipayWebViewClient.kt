package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.evrato.talkmaster.en.ui.activity.AlipayWebActivity

/**
 * Keeps http(s) pages in the WebView; any other scheme (the Alipay app's) goes out as a VIEW intent,
 * after which AlipayWebActivity asks how the payment went.
 */
class AlipayWebViewClient(private val activity: AlipayWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        openOutside(uri)
        return true
    }

    private fun openOutside(uri: Uri) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            ViewModelProvider(activity)[AlipayWebVm::class.java].loadStateLiveData.value = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
