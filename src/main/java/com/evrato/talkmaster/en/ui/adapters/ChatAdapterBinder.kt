/*
 * Binds chat rows of several kinds into a RecyclerView through the ItemBinder contract.
 * getItemViewType turns each ChatData's type into its enum ordinal, and onCreateViewHolder maps
 * that ordinal back to one of five holder classes, each inflating its own layout binding. Every
 * holder's bind casts the item's untyped payload to the type its kind carries (String,
 * BufferSnapshot, ConfigEntry or MessageRecord), so a payload of the wrong type fails with a
 * ClassCastException. The constructor's controller goes only to the two holders whose rows take
 * clicks, and those holders reset visibility and listeners on every bind because recycled rows
 * keep state from earlier items.
 */
package com.evrato.talkmaster.en.ui.adapters

import android.content.res.ColorStateList
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivaza.base.utils.SpanBuilder
import com.brivaza.base.utils.getColorRes
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemChatBinding
import com.evrato.talkmaster.en.databinding.ItemChatRespBinding
import com.evrato.talkmaster.en.databinding.ItemChatSpeakingBinding
import com.evrato.talkmaster.en.databinding.ItemChatTipsBinding
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.ChatDataType
import unnamed.BindingViewHolder
import unnamed.BinderAdapter
import unnamed.BufferSnapshot
import unnamed.ChatActionListener as ChatController
import unnamed.ChatData
import unnamed.ChatItemClickListener
import unnamed.ConfigEntry
import unnamed.ItemBinder
import unnamed.ItemViewHolder
import unnamed.MultiClickListener
import unnamed.SwitchClickListener

class ChatAdapterBinder(
    val controller: ChatController
) : ItemBinder<ChatData<*>> {

    override fun getItemViewType(adapter: BinderAdapter<ChatData<*>>, position: Int): Int {
        // A position outside adapter.data yields the SEND ordinal instead of throwing, so such a
        // row falls back to the plain sent-text layout.
        return (adapter.data.getOrNull(position)?.type ?: ChatDataType.SEND).ordinal
    }

    override fun onCreateViewHolder(
        adapter: BinderAdapter<ChatData<*>>,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<ChatData<*>> {
        val inflater = LayoutInflater.from(parent.context)
        // Both sides use ordinal at run time, so reordering ChatDataType keeps them in step, but
        // an enum value added without a branch here reaches the else and throws when its first row
        // is created.
        return when (viewType) {
            ChatDataType.SEND.ordinal -> {
                SendViewHolder(ItemChatBinding.inflate(inflater, parent, false))
            }
            ChatDataType.RESP_LOADING.ordinal -> {
                // Uses the same response layout as RESP rows, and LoadingViewHolder hides the
                // controls that layout carries.
                LoadingViewHolder(ItemChatRespBinding.inflate(inflater, parent, false))
            }
            ChatDataType.NODE_LIST.ordinal -> {
                SpeakingViewHolder(ItemChatSpeakingBinding.inflate(inflater, parent, false))
            }
            ChatDataType.RESP.ordinal -> {
                BilingualViewHolder(ItemChatRespBinding.inflate(inflater, parent, false), controller)
            }
            ChatDataType.TIPS.ordinal -> {
                TipsViewHolder(ItemChatTipsBinding.inflate(inflater, parent, false), controller)
            }
            else -> {
                throw IllegalArgumentException("不支持的类型")
            }
        }
    }

    override fun onAttachedToRecyclerView(adapter: BinderAdapter<ChatData<*>>) {
    }

    class SendViewHolder(binding: ItemChatBinding) : BindingViewHolder<ChatData<*>, ItemChatBinding>(binding) {
        override fun bind(adapter: BinderAdapter<ChatData<*>>, data: ChatData<*>, position: Int) {
            val item = (data as ChatData<*>)
            // The payload of a SEND item is the message text itself.
            val text = item.payload as String
            (binding as ItemChatBinding).tvContent.text = text
        }
    }

    class LoadingViewHolder(binding: ItemChatRespBinding) : BindingViewHolder<ChatData<*>, ItemChatRespBinding>(binding) {
        override fun bind(adapter: BinderAdapter<ChatData<*>>, data: ChatData<*>, position: Int) {
            val item = (data as ChatData<*>)
            // Shows the progress bar and hides the translation line and the translate, tips and
            // report icons while the reply is pending.
            val text = item.payload as String
            (binding as ItemChatRespBinding).tvContent.text = text
            (binding as ItemChatRespBinding).pbLoading.visibility = View.VISIBLE
            (binding as ItemChatRespBinding).tvChContent.visibility = View.GONE
            (binding as ItemChatRespBinding).ivTranslate.visibility = View.GONE
            (binding as ItemChatRespBinding).ivTips.visibility = View.GONE
            (binding as ItemChatRespBinding).ivReport.visibility = View.GONE
        }
    }

    class SpeakingViewHolder(binding: ItemChatSpeakingBinding) : BindingViewHolder<ChatData<*>, ItemChatSpeakingBinding>(binding) {
        override fun bind(adapter: BinderAdapter<ChatData<*>>, data: ChatData<*>, position: Int) {
            val item = (data as ChatData<*>)
            val payload = item.payload as BufferSnapshot
            // An empty snapshot shows fixed placeholder text instead of building spans.
            val items = payload.snapshot
            (binding as ItemChatSpeakingBinding).tvContent.text = if (items.isEmpty()) {
                "处理中..."
            } else {
                // Index of the item shown in the highlight color
                val index = if (payload.isFull) {
                    // When the snapshot is full, its last item is highlighted.
                    items.size - 1
                } else {
                    val buffer = payload.buffer
                    // Otherwise the index comes from the live buffer's size, read while holding
                    // the buffer's monitor so another thread cannot change it mid-read; for
                    // example, a buffer holding 2 items highlights snapshot item 1.
                    synchronized(buffer) {
                        buffer.size - 1
                    }
                }
                // Items are joined in order with no separator, and only the item at index gets a
                // colour span.
                val builder = SpanBuilder()
                items.forEachIndexed { i, voiceItem ->
                    if (i == index) {
                        val color = R.color.colorPrimary.getColorRes()
                        // A TextAppearanceSpan with a null family, style 0 and size -1 changes
                        // only the text colour and keeps the TextView's own font and size.
                        builder.append(
                            voiceItem.content,
                            listOf(TextAppearanceSpan(null, 0, -1, ColorStateList.valueOf(color), null))
                        )
                    } else {
                        builder.append(voiceItem.content)
                    }
                }
                builder.build()
            }
        }
    }

    /**
     * Binds RESP rows: the ConfigEntry key is the main text, its value is the second line, and the
     * row carries tips, report and translate icons.
     */
    class BilingualViewHolder(
        binding: ItemChatRespBinding,
        @JvmField val controller: ChatController
    ) : BindingViewHolder<ChatData<*>, ItemChatRespBinding>(binding) {
        companion object {
            /**
             * Base index passed to ChatItemClickListener: the tips icon gets it as is, and the
             * content text gets it plus one.
             */
            const val defaultIndex = 0
        }

        override fun bind(adapter: BinderAdapter<ChatData<*>>, data: ChatData<*>, position: Int) {
            val item = (data as ChatData<*>)
            val payload = item.payload as ConfigEntry
            // This depends on the list size, so a row keeps its tips icon until it is bound again
            // after later items arrive.
            val isLastItem = (adapter.data.size - 1 == position)
            // All four conditions are needed; for example, the last row with reqId 0 still hides
            // the tips icon.
            val showTips = isLastItem && item.id != null && item.reqId != 0L && payload.hidden
            (binding as ItemChatRespBinding).tvContent.text = payload.key
            (binding as ItemChatRespBinding).tvChContent.text = payload.value ?: "请稍后..."
            (binding as ItemChatRespBinding).tvChContent.visibility = if (payload.enabled) View.VISIBLE else View.GONE
            // The same enabled flag that shows the second line picks the translate icon drawable.
            val res = if (payload.enabled) R.drawable.icon_talker_translate_enable else R.drawable.icon_talker_translate_disable
            (binding as ItemChatRespBinding).ivTips.visibility = if (showTips) View.VISIBLE else View.GONE
            (binding as ItemChatRespBinding).ivTips.setOnClickListener(
                ChatItemClickListener(
                    item,
                    this,
                    defaultIndex
                )
            )
            (binding as ItemChatRespBinding).ivReport.visibility = View.VISIBLE
            (binding as ItemChatRespBinding).ivReport.setOnClickListener(
                MultiClickListener(
                    this,
                    payload
                )
            )
            (binding as ItemChatRespBinding).ivTranslate.setImageResource(res)
            (binding as ItemChatRespBinding).ivTranslate.setOnClickListener(
                SwitchClickListener(
                    item,
                    this,
                    payload
                )
            )
            (binding as ItemChatRespBinding).tvContent.setOnClickListener(
                ChatItemClickListener(
                    item,
                    this,
                    defaultIndex + 1
                )
            )
        }
    }

    /**
     * Binds TIPS rows, whose MessageRecord payload supplies the text, the translation, and the
     * processing and error flags that gate the send and translate icons.
     */
    class TipsViewHolder(
        binding: ItemChatTipsBinding,
        @JvmField val controller: ChatController
    ) : BindingViewHolder<ChatData<*>, ItemChatTipsBinding>(binding) {
        companion object {
            const val defaultIndex = 0
        }

        override fun bind(adapter: BinderAdapter<ChatData<*>>, data: ChatData<*>, position: Int) {
            val item = (data as ChatData<*>)
            val payload = item.payload as MessageRecord
            // Empty content shows placeholder loading text, and the progress bar below is shown
            // along with it.
            val content = payload.content
            (binding as ItemChatTipsBinding).tvContent.text = if (content.isEmpty()) {
                "加载中"
            } else {
                content
            }
            // For example, content made only of spaces is shown as is but hides both buttons, and
            // the progress bar also stays hidden because the string is not empty.
            val showRepair = !payload.process && content.isNotBlank() && !payload.isError
            (binding as ItemChatTipsBinding).ivSendMsg.visibility = if (showRepair) View.VISIBLE else View.GONE
            (binding as ItemChatTipsBinding).ivTranslate.visibility = if (showRepair) View.VISIBLE else View.GONE
            // The enabled icon also needs finished, non-empty content, while tvChContent
            // visibility follows showTrans alone, so the translation can show under a disabled
            // icon while processing.
            val res = if (payload.showTrans && !content.isNullOrEmpty() && !payload.process) {
                R.drawable.icon_talker_translate_enable
            } else {
                R.drawable.icon_talker_translate_disable
            }
            (binding as ItemChatTipsBinding).pbLoading.visibility = if (content.isNullOrEmpty()) View.VISIBLE else View.GONE
            (binding as ItemChatTipsBinding).tvChContent.text = payload.transInfo ?: "请稍后..."
            (binding as ItemChatTipsBinding).tvChContent.visibility = if (payload.showTrans) View.VISIBLE else View.GONE
            (binding as ItemChatTipsBinding).ivTranslate.setImageResource(res)
            (binding as ItemChatTipsBinding).ivTranslate.setOnClickListener(
                SwitchClickListener(
                    item,
                    this,
                    payload
                )
            )
            (binding as ItemChatTipsBinding).ivSendMsg.setOnClickListener(
                MultiClickListener(
                    payload,
                    this
                )
            )
            (binding as ItemChatTipsBinding).tvContent.setOnClickListener(
                MultiClickListener(
                    item,
                    this
                )
            )
        }
    }
}
