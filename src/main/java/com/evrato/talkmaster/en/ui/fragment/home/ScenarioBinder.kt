/*
 * Fills one scenario list row from a SceneSession: its name and subtitle go into text views and
 * its cover image is loaded into the icon.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import com.bumptech.glide.Glide
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.databinding.ItemScenarioBinding
import com.evrato.talkmaster.en.model.scene.SceneSession
import unnamed.BindingViewHolder

class ScenarioBinder : VBBinder<SceneSession, ItemScenarioBinding>() {
    override fun bind(holder: BindingViewHolder<SceneSession, ItemScenarioBinding>, data: SceneSession, position: Int) {
        val sceneSession = data as SceneSession
        holder.binding.run {
            tvName.text = sceneSession.name
            tvSubtitle.text = sceneSession.subtitle
            // Glide is started from imgIcon, so the request is tied to the lifecycle of the screen
            // hosting that row.
            Glide.with(imgIcon).load(sceneSession.cover)
                .into(imgIcon)
        }
    }

}
