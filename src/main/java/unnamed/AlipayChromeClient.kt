/*
 * Forwards the WebView's progress and title events to AlipayWebActivity's view binding.
 */
package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evrato.talkmaster.en.ui.activity.AlipayWebActivity

/** Shows the page's loading progress and title in AlipayWebActivity's bar. */
class AlipayChromeClient(private val activity: AlipayWebActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.vb.progressBar.progress = newProgress
        // The bar shows while loading and is hidden once progress reaches 100.
        activity.vb.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.vb.tvTitle.text = title
    }
}
