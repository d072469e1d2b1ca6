/*
 * Shows download status on an update dialog. While downloading it fills a percentage progress bar.
 * On error it shows the failure message. On completion it shows a success note, relabels the
 * confirm button to install, and shows a success toast.
 */
package unnamed

import android.view.View
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.downloader.core.DownloadStaus
import com.evrato.talkmaster.en.core.ui.UpdateDialog

class DownloadProgressListener(private val dialog: UpdateDialog) :
    DownloadListener {

    override fun getOwner() = dialog.viewLifecycleOwner

    override fun onUpdate(result: DownloadInfo) {
        // Updates are dropped while the dialog is missing or hidden.
        if (dialog.dialog == null || dialog.dialog?.isShowing == false) {
            return
        }
        if (result.status == DownloadStaus.DOWNLOADING) {
            val total: Long = result.data.total
            val downloaded: Long = result.data.downloaded
            dialog.run {
                // Multiplying before dividing keeps integer precision, and total is clamped to 1
                // so a zero total cannot divide by zero; 512 of 2048 bytes gives 25.
                val progress = downloaded
                    .times(100)
                    .div(total.coerceAtLeast(1))
                vb.pbDownloadProgressbar.run {
                    max = 100
                    setProgress(progress.toInt())
                    visibility = View.VISIBLE
                }
            }
        } else if (result.status.isFail()) {
            val message = result.message
            dialog.vb.tvErrorTips.run {
                visibility = View.VISIBLE
                text = message
            }
        } else if (result.status.isDownloaded()) {
            dialog.vb.tvErrorTips.run {
                visibility = View.VISIBLE
                text = "下载成功"
            }
            dialog.vb.btnUpdateConfirm.text = "去安装"
            // The toast is skipped when the dialog is detached and has no context.
            dialog.context?.run {
                showSuccessToast("下载成功")
            }
        }
    }
}
