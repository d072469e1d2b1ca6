package com.evrato.talkmaster.en.ui.activity

import android.content.Context

/**
 * The scene screen's "talk" (practice) button. No practice screen is in the tree; as the talk case
 * of SceneClickListener does, practising opens the AI talk screen.
 */
object ScenePracticeActivity {
    fun startActivity(context: Context) {
        TalkerActivity.startActivity(context)
    }
}
