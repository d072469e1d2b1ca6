/*
 * Single click listener that chooses its action by a case id, which is fixed by the public
 * constructor that built it. It keeps three untyped parameters and casts them back in onClick.
 * Case 1 starts openWxLogin on AliLogin; when the auth page is not visible, it first shows an
 * agreement dialog and logs in only through that dialog. Cases 2 and 3 switch translation display
 * for a chat item through the holder's controller, setting it to the inverse of the flag held by a
 * ConfigEntry or a MessageRecord.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogLoginAgreeBinding
import com.evrato.talkmaster.en.databinding.ItemWxLoginBinding
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.adapters.ChatAdapterBinder
import com.evrato.talkmaster.en.ui.dialog.LoginAgreeDialog

/**
 * 切换监听
 *
 */
class SwitchClickListener private constructor(val caseId: Int, val param1: Any?, val param2: Any?, val param3: Any?)
  :View.OnClickListener{


  constructor(
    aliLogin: AliLogin,
    activity: FragmentActivity,
    binding: ItemWxLoginBinding
  ) : this(1, aliLogin, activity, binding)

  constructor(
    it: ChatData<*>,
    holder: ChatAdapterBinder.BilingualViewHolder,
    it1: ConfigEntry
  ) : this(2, it, holder, it1)

  constructor(it: ChatData<*>, holder: ChatAdapterBinder.TipsViewHolder, it1: MessageRecord) : this(3, it, holder, it1)

  override fun onClick(view: View?) {
    when(caseId){
      1->{
        val aliLogin = param1 as AliLogin
        val fragmentActivity = param2 as FragmentActivity
        val binding = param3 as ItemWxLoginBinding
        //微信登录
        if (!aliLogin.isAuthPageVisible) {
          val page = binding.root.parent as ViewGroup
          val wxLoginViewCallback = { aliLogin.openWxLogin(fragmentActivity) }
          // 沿 ContextWrapper 链向上查找所在的 Activity
          var activity: Activity? = null
          var context: Context = page.context
          while (context is ContextWrapper) {
            if (context is Activity) {
              activity = context
              break
            }
            context = context.baseContext
          }
          if (activity != null) {
            val onAgree = { wxLoginViewCallback() }
            // A finishing Activity cannot host a dialog, so the click is dropped.
            if (activity.isFinishing) {
              return
            }
            val contextWrapper = ContextThemeWrapper(activity, R.style.TalkMasterTheme)
            val builder = AlertDialog.Builder(contextWrapper, R.style.AppDimDialogTheme)
            val dialogBinding = DialogLoginAgreeBinding.inflate(LayoutInflater.from(contextWrapper))
            val dialog = builder.create()
            dialog.show()
            // Setting the content after show() replaces the layout that AlertDialog installs while
            // showing, so only the agreement binding is displayed.
            dialog.window!!.setContentView(dialogBinding.root)
            LoginAgreeDialog.setupDialog(activity, dialogBinding, { onAgree() }, { dialog.dismiss() })
          } else {
            // Without a host Activity no dialog can be shown, so only a toast appears and login
            // does not start.
            App.AppHolder.context.showSuccessToast("请您阅读并同意隐私协议后才能登录")
          }
        } else {
          // When the auth page is already visible, login opens directly and no agreement dialog is
          // shown.
          aliLogin.openWxLogin(fragmentActivity)
        }
      }
      2->{
        val data = param1 as ChatData<*>
        val holder = param2 as ChatAdapterBinder.BilingualViewHolder
        val audioData = param3 as ConfigEntry
        // A null id leaves the item unchanged; otherwise the shown state becomes the opposite of
        // enabled.
        data.id?.let { holder.controller.setTranslateShown(it,!audioData.enabled)}
      }
      3->{
        val data = param1 as ChatData<*>
        val holder = param2 as ChatAdapterBinder.TipsViewHolder
        val record = param3 as MessageRecord
        data.id?.let { holder.controller.setTranslateShown(it,!record.showTrans)}
      }
    }
  }
}
