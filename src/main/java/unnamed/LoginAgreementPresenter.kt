/*
 * Sets up a login agreement row. The text gets two clickable links, one to the user agreement page
 * and one to the privacy page, each wrapped by WebViewActivity.buildInnerUrl. Tapping the checkbox
 * image flips agreed and swaps between the checked and unchecked drawables.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import com.brivaza.base.ui.activity.WebViewActivity
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.LayoutLoginAgreeBinding

class LoginAgreementPresenter(val binding: LayoutLoginAgreeBinding) {

    /**
     * Starts false to match the unticked image, and only the click listener below changes it.
     */
    var agreed = false

    init {
        binding.tvContent.text = Html.fromHtml(
            """首次登录会创建新账号，且代表同意 <a href="${
                WebViewActivity.buildInnerUrl(
                    binding.root.context,
                    ApiUrls.getUserAgreementUrl(binding.root.context)
                )
            }">《用户协议》</a>和<a href="${
                WebViewActivity.buildInnerUrl(
                    binding.root.context,
                    ApiUrls.getPrivacyUrl(binding.root.context)
                )
            }">《隐私协议》</a>"""
        )
        // Without LinkMovementMethod the anchors would render as text, but tapping them would do
        // nothing.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.cbAgree.setOnClickListener {
            agreed = !agreed
            val drawable2 = if (agreed) {
                R.drawable.ic_check_box1
            } else {
                R.drawable.ic_check_box0
            }
            binding.cbAgree.setImageResource(drawable2)
        }
    }
}
