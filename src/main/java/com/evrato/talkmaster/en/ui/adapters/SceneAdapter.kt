/*
 * Shows a scene dialogue as user and robot rows held in the public messages list. The view type
 * comes from each message's role type, and onCreateViewHolder makes a user holder for TYPE_USER
 * and a robot holder for any other value. onBindViewHolder fills both row kinds the same way,
 * differing only in the avatar placeholder and the action codes passed to SceneClickListener, and
 * setMessage builds the fragment text for both. Each bind resets visibility, selection, colours,
 * animation and listeners from the message, because recycled rows keep old state, and callers who
 * change messages must notify the adapter themselves.
 */
package com.evrato.talkmaster.en.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemSceneRobotBinding
import com.evrato.talkmaster.en.databinding.ItemSceneUserBinding
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus
import com.evrato.talkmaster.en.model.scene.SceneRole
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import unnamed.BaseTaskHolder
import unnamed.SceneClickListener
import unnamed.SceneItemClickListener
import com.bumptech.glide.Glide

class SceneAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onAvatarClickListener: ((SceneMsgPlus, Int) -> Unit)? = null

    /**
     * Invoked from every fragment segment built in setMessage, with the message and the row
     * position captured at bind time.
     */
    var onTextClickListener: ((SceneMsgPlus, Int) -> Unit)? = null

    var onAudioListener: ((SceneMsgPlus, Int) -> Unit)? = null

    var onPlayClick: ((SceneMsgPlus, Int) -> Unit)? = null

    /**
     * Every bind and getItemCount read this list directly by index, so it must not change without
     * a matching adapter notification.
     */
    val messages = mutableListOf<SceneMsgPlus>()

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only a role type equal to SceneRole.TYPE_USER gives a user row; every other value is
        // inflated as a robot row.
        return messages[position].role.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each control gets its own code, user/robot: translate 4/0, audio icon 5/1, play preset
        // 6/2, reading 7/3; the translate listener takes the message before the adapter, and the
        // others take the adapter first.
        when (holder) {
            is UserViewHolder -> {
                val msg = messages[position]
                with(holder.binding) {
                    setMessage(tvContent, msg, position)
                    tvTranslation.text = msg.transInfo
                    imgTranslate.setOnClickListener(SceneClickListener(msg, this@SceneAdapter, position, 4))
                    imgTranslate.isSelected = msg.openTranslate
                    // Translation and divider appear only when the toggle is on and transInfo is
                    // not empty by BaseTaskHolder.isEmpty, so a toggle that is on with no text
                    // keeps both hidden.
                    if (msg.openTranslate && !BaseTaskHolder.isEmpty(msg.transInfo)) {
                        tvTranslation.visibility = View.VISIBLE
                        viewDivider.visibility = View.VISIBLE
                    } else {
                        tvTranslation.visibility = View.GONE
                        viewDivider.visibility = View.GONE
                    }
                    ivAudioPlay.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 5))
                    ivAudioPlay.isSelected = msg.isPlaying
                    llReading.isSelected = msg.isPlaying
                    llPlayPreset.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 6))
                    llReading.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 7))
                    // Loading into imgAvatar replaces any earlier Glide request on this recycled
                    // view, and the user placeholder shows until the avatar arrives.
                    Glide.with(imgAvatar)
                        .load(msg.role.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.icon_avatar_user)
                        .into(imgAvatar)
                    // While playing, the Lottie animation takes the play icon's place and the
                    // label turns the selected colour; the else branch cancels the animation and
                    // restores white so a recycled row does not keep animating.
                    if (msg.isPlaying) {
                        ivAudioPlay.visibility = View.GONE
                        tvAudioPlay.setTextColor(context.getColor(R.color.color_audio_play_selected))
                        lottieAudioPlay.visibility = View.VISIBLE
                        // The animation is set and started again on every bind of a playing row.
                        lottieAudioPlay.setAnimation("animation/audio_play.json")
                        lottieAudioPlay.playAnimation()
                    } else {
                        tvAudioPlay.setTextColor(context.getColor(R.color.white))
                        ivAudioPlay.visibility = View.VISIBLE
                        lottieAudioPlay.visibility = View.GONE
                        lottieAudioPlay.cancelAnimation()
                    }
                }
            }
            is RobotViewHolder -> {
                // Same steps as the user branch, with codes 0 to 3 and the robot avatar
                // placeholder.
                val msg = messages[position]
                with(holder.binding) {
                    setMessage(tvContent, msg, position)
                    tvTranslation.text = msg.transInfo
                    imgTranslate.setOnClickListener(SceneClickListener(msg, this@SceneAdapter, position, 0))
                    imgTranslate.isSelected = msg.openTranslate
                    if (msg.openTranslate && !BaseTaskHolder.isEmpty(msg.transInfo)) {
                        tvTranslation.visibility = View.VISIBLE
                        viewDivider.visibility = View.VISIBLE
                    } else {
                        tvTranslation.visibility = View.GONE
                        viewDivider.visibility = View.GONE
                    }
                    ivAudioPlay.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 1))
                    ivAudioPlay.isSelected = msg.isPlaying
                    llReading.isSelected = msg.isPlaying
                    llPlayPreset.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 2))
                    llReading.setOnClickListener(SceneClickListener(this@SceneAdapter, msg, position, 3))
                    Glide.with(imgAvatar)
                        .load(msg.role.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.icon_avatar_robot)
                        .into(imgAvatar)
                    if (msg.isPlaying) {
                        ivAudioPlay.visibility = View.GONE
                        tvAudioPlay.setTextColor(context.getColor(R.color.color_audio_play_selected))
                        lottieAudioPlay.visibility = View.VISIBLE
                        lottieAudioPlay.setAnimation("animation/audio_play.json")
                        lottieAudioPlay.playAnimation()
                    } else {
                        tvAudioPlay.setTextColor(context.getColor(R.color.white))
                        ivAudioPlay.visibility = View.VISIBLE
                        lottieAudioPlay.visibility = View.GONE
                        lottieAudioPlay.cancelAnimation()
                    }
                }
            }
        }
        // The row tap listener is set after the when, so every holder gets it, with the position
        // at bind time.
        holder.itemView.setOnClickListener(SceneItemClickListener(this@SceneAdapter, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SceneRole.TYPE_USER -> {
                // Inflates with the adapter's context rather than the parent's.
                UserViewHolder(ItemSceneUserBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> {
                RobotViewHolder(ItemSceneRobotBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    /**
     * Builds the text of tv from msg.fragments through TextAppendWrapper, one clickable segment
     * per fragment that calls onTextClickListener with msg and position.
     */
    fun setMessage(tv: TextView, msg: SceneMsgPlus, position: Int) {
        val wrapper = TextAppendWrapper()
        msg.fragments.forEachIndexed { paragraphInfo, fragment ->
            val content = if (paragraphInfo == 0) {
                fragment.content
            } else {
                fragment.content.replace("\n", "")
            }
            // Fragments in the PLAYING, LOADING or PAUSE state get color_light_text and a true
            // flag; every other state gets color_intro_content and false.
            if (fragment.standardPlayState == PlayState.PLAYING
                || fragment.standardPlayState == PlayState.LOADING
                || fragment.standardPlayState == PlayState.PAUSE
            ) {
                wrapper.append2(content, context.getColor(R.color.color_light_text), true) {
                    onTextClickListener?.invoke(msg, position)
                }
            } else {
                wrapper.append2(content, context.getColor(R.color.color_intro_content), false) {
                    onTextClickListener?.invoke(msg, position)
                }
            }
        }
        // Nothing reaches the TextView until applyTo, so all fragments are appended first.
        wrapper.applyTo(tv)
    }

    /**
     * Holders only expose their binding; all filling happens in onBindViewHolder.
     */
    class UserViewHolder(val binding: ItemSceneUserBinding) : RecyclerView.ViewHolder(binding.root)

    class RobotViewHolder(val binding: ItemSceneRobotBinding) : RecyclerView.ViewHolder(binding.root)
}
