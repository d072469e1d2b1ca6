/*
 * Shows a chat session's messages as user or AI rows, picking the layout from each message's from
 * value. Callers fill the messages list, and nothing here notifies changes. User rows show the
 * logged-in user's icon. AI rows show the session's role avatar and an optional translation.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemSessionAiBinding
import com.evrato.talkmaster.en.databinding.ItemSessionUserBinding
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.MessageRecord

class ChatSessionAdapter(val context: Context, val session: ChatSession) :
    RecyclerView.Adapter<ViewHolder>() {

      val messages = ArrayList<MessageRecord>()

    class UserMessageHolder(val binding: ItemSessionUserBinding) :
        ViewHolder(binding.root)

    class AiMessageHolder(val binding: ItemSessionAiBinding) :
        ViewHolder(binding.root)

    override fun getItemCount() = messages.size
    override fun getItemViewType(position: Int): Int {
        // The raw from value is the view type, and onCreateViewHolder reads only 1 as a user
        // message.
        return messages[position].from
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is UserMessageHolder) {
            val binding = holder.binding
            val item = messages[position]
            binding.tvContent.text = item.content
            val userInfo = UserManager.userInfo
            // With no user info, the Glide load is skipped and the avatar view is left as it is.
            if (userInfo != null) {
                Glide.with(binding.imgAvatar)
                    .load(userInfo.icon)
                    .placeholder(R.drawable.ic_circle_logo)
                    .error(R.drawable.ic_circle_logo)
                    .circleCrop()
                    .into(binding.imgAvatar)
            }
        } else if (holder is AiMessageHolder) {
            val binding = holder.binding
            val item = messages[position]
            binding.tvContent.text = item.content
            // The translation and its divider hide or show together, depending on whether
            // BaseTaskHolder.isEmpty reports transInfo as empty.
            if (BaseTaskHolder.isEmpty(item.transInfo)) {
                binding.tvTranslation.visibility = View.GONE
                binding.viewDivider.visibility = View.GONE
            } else {
                binding.tvTranslation.visibility = View.VISIBLE
                binding.viewDivider.visibility = View.VISIBLE
            }
            // The text is set even while hidden, so the row still holds this message's
            // translation.
            binding.tvTranslation.text = item.transInfo
            Glide.with(binding.imgAvatar)
                .load(session.roleAvatar)
                .circleCrop()
                .into(binding.imgAvatar)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only 1 maps to the user layout. Any other value, for example 0 or 2, gets the AI layout.
        if (viewType == 1) {
            val binding = ItemSessionUserBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return UserMessageHolder(binding)
        } else {
            val binding = ItemSessionAiBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return AiMessageHolder(binding)

        }
    }
}
