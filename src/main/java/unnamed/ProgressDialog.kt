/*
 * Shows a titled progress dialog in one of two layouts picked by the KEY_STYLE argument: progress1
 * alone for style 1, otherwise progress2 with a lattice counter. initView reads style, title and
 * max from arguments, sets visibility and bar limits, then calls refreshProgress, which pushes the
 * current progress into the visible bar and a one-decimal percentage text.
 */
package unnamed

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brivaza.base.databinding.BaseDialogProgressBinding
import com.brivaza.base.ui.base.BaseDialog

class ProgressDialog : BaseDialog<BaseDialogProgressBinding>(createStyle()) {
    var style = 1
    var progress: Int = 0
    var max: Int = 100
    var lattice = 1

    override fun initView(view: View) {
        style = arguments?.getInt("KEY_STYLE") ?: 1
        vb.tvTitle.text = arguments?.getString("KEY_TITLE") ?: ""

        // Style 1 shows the plain bar; any other style shows the lattice bar with its counter.
        val horizontal = style == 1
        vb.progress1.isVisible = horizontal
        vb.progress2.isGone = horizontal
        vb.tvLatticeProgress.isGone = horizontal

        max = arguments?.getInt("KEY_MAX") ?: 100

        if (horizontal) {
            vb.progress1.max = max
        } else {
            vb.progress2.max = max
            vb.progress2.lattice = lattice
        }

        refreshProgress()
    }

    fun refreshProgress() {
        if (style == 1) {
            vb.progress1.progress = progress
        } else {
            vb.progress2.progress = progress
            // Integer math truncates: progress 37, lattice 10 and max 100 give 370 / 100 = 3,
            // shown as 3/10.
            val latticeProgress = progress * lattice / max
            vb.tvLatticeProgress.text = "$latticeProgress/$lattice"
        }
        // Float division keeps the fraction: 1 of 3 gives 33.33…, shown as 33.3%.
        val percent = progress * 100f / max
        vb.tvPercent.text = String.format("%.1f%%", percent)
    }
}

private fun createStyle(): ShapeStyle {
    return ShapeStyle().apply {
        strokeColor = (ScreenUtils.screenWidth(AppContextHolder.context) * 0.9).toInt()
        backgroundColor = -2
        textColor = 17
        enabled = true
        visible = false
        radius = 0.7f
    }
}
