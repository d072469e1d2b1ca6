package com.evrato.talkmaster.en.ui.activity

import android.content.Context

/**
 * The scene screen's "talk" (practice) button. No practice screen is in the tree; as the older
 * scene click listener did, practising opens the AI talk screen.
 */
object ScenePracticeActivity {
    fun startActivity(context: Context) {
        TalkerActivity.startActivity(context)
    }
}
