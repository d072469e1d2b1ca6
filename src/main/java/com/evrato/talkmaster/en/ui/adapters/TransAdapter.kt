/*
 * Shows a translation conversation in a RecyclerView, one row per TransModel in items. Type 0 uses
 * the question layout and every other type uses the answer layout. Outside code fills items
 * directly, and removeItem is the only path here that both changes the list and notifies the
 * RecyclerView. Each bind reads the model's isIdle() and state to choose the text, the retry row
 * and the copy image, then wires clicks through TransClickListener with this adapter and the row's
 * model.
 */
package com.evrato.talkmaster.en.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.utils.getColorRes
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemTransAnswerBinding
import com.evrato.talkmaster.en.databinding.ItemTransQuestionBinding
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import unnamed.StringUtils3
import unnamed.TransClickListener
import unnamed.TransModel

class TransAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, and the adapter does not observe it, so any outside change
     * needs the matching notify call from the caller.
     */
    val items: MutableList<TransModel> = ArrayList()
    var onItemClick: ((TransModel) -> Unit)? = null
    var onRetry: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The type collapses to two view types: 0 stays 0, and any other value, such as 2 or -1,
     * becomes 1, the answer layout.
     */
    override fun getItemViewType(position: Int): Int = if(items[position].type == 0) 0 else 1

    class QuestionViewHolder(val vb: ItemTransQuestionBinding) : RecyclerView.ViewHolder(vb.root)
    class AnswerViewHolder(val vb: ItemTransAnswerBinding) : RecyclerView.ViewHolder(vb.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0) {
            val binding = ItemTransQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
            QuestionViewHolder(binding)
        } else {
            val binding = ItemTransAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
            AnswerViewHolder(binding)
        }
    }

    /**
     * Matching uses equality, so with duplicates only the first equal model is removed, and a
     * model not in the list changes nothing. The index is read before removal so that
     * notifyItemRemoved gets the old position.
     */
    fun removeItem(vc: TransModel) {
        if(items.contains(vc)) {
            val indexOf = items.indexOf(vc)
            items.remove(vc)
            notifyItemRemoved(indexOf)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is QuestionViewHolder -> {
                val vc = items[position]
                holder.vb.apply {
                    tvMsg.text = vc.info
                    // The retry row is hidden only for idle models. Its click listener is attached
                    // either way, with 1 as the integer passed to TransClickListener.
                    if(vc.isIdle()) {
                        llRetry.visibility = View.GONE
                    } else llRetry.visibility = View.VISIBLE
                    llRetry.setOnClickListener(TransClickListener(this@TransAdapter, vc, 1))
                }
            }
            is AnswerViewHolder -> {
                val vc = items[position]

                holder.vb.apply {
                    // The selected flag is set to state == 1 on every bind, so a recycled view
                    // does not keep the flag from its previous row.
                    tvMsg.isSelected = vc.state == 1
                    // Idle models show info. Otherwise state 2 shows a translating placeholder and
                    // state 3 shows info. Any other state, state 1 included, shows msg, or a
                    // translation-failed message when StringUtils3.isEmpty reports msg empty.
                    if(vc.isIdle()) {
                        tvMsg.text = vc.info
                    } else when(vc.state) {
                        2 -> {
                            tvMsg.text = "正在翻译中..."
                        }
                        3 -> {
                            tvMsg.text = vc.info
                        }
                        else -> {
                            holder.vb.apply {
                                tvMsg.text = if(StringUtils3.isEmpty(vc.msg)) "翻译失败" else vc.msg
                            }
                        }
                    }

                    tvAiLabel.visibility = if(vc.aiMsg) View.VISIBLE else View.GONE

                    // Tips appear only on a non-AI, copyable answer in the last row; with 5 items,
                    // only position 4 can show them. A row that stops being last keeps its tips
                    // until it is rebound.
                    tvTips.visibility = if(!vc.aiMsg && vc.canCopy && position == items.size - 1) View.VISIBLE else View.GONE

                    // The three segments are rebuilt and applied on every bind, even when tvTips
                    // is hidden, and each segment gets its own click action built with this
                    // adapter.
                    val textAppendWrapper = TextAppendWrapper().apply {
                        append2(
                            "翻译效果不如预期?切换",
                            R.color.color_portrait_name.getColorRes(),
                            onClick = TransAnswerAction1(this@TransAdapter)
                        )

                        append2(
                            "翻译引擎",
                            R.color.colorPrimary.getColorRes(),
                            onClick = TransAnswerAction2(this@TransAdapter)
                        )


                        append2(
                            "试试吧！",
                            R.color.color_portrait_name.getColorRes(),
                            onClick = TransAnswerAction3(this@TransAdapter)
                        )
                    }

                    textAppendWrapper.applyTo(tvTips)

                    // The copy image shows only when canCopy is true and the model is idle or in
                    // state 1; every other case hides it.
                    if(vc.isIdle() || vc.state == 1) {
                        if(vc.canCopy) {
                            imgCopy.visibility = View.VISIBLE
                        } else imgCopy.visibility = View.GONE
                    }else imgCopy.visibility = View.GONE


                    // This listener differs from the retry row's only in the integer 0.
                    imgCopy.setOnClickListener(TransClickListener(this@TransAdapter, vc, 0))
                }
            }
        }
    }
}
