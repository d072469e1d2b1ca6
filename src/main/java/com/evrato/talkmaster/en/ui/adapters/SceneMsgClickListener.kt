package com.evrato.talkmaster.en.ui.adapters

import android.view.View
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus

/**
 * The controls of a SceneAdapter row. Codes 0-3 are robot rows and 4-7 user rows, in the same
 * order: translate toggle, play button, play row, read-aloud; 8 is the row itself.
 */
class SceneMsgClickListener(
    private val adapter: SceneAdapter,
    private val msg: SceneMsgPlus,
    private val position: Int,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0, 4 -> {
                msg.openTranslate = !msg.openTranslate
                adapter.notifyItemChanged(position)
            }
            1, 5, 2, 6 -> adapter.onPlayClick?.invoke(msg, position)
            3, 7 -> adapter.onAudioListener?.invoke(msg, position)
            else -> adapter.onTextClickListener?.invoke(msg, position)
        }
    }
}
