/*
 * Builds the editing row for a dropdown-style option: a title, plus a text view that shows the
 * current choice and opens a picker when clicked. Option.text is fed only from that view, through
 * a watcher that copies every change of its text into the shared WriterEditState.
 */
package com.evrato.talkmaster.en.ui.viewcontroller

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evrato.talkmaster.en.databinding.ItemOptionalEditSelectionBinding
import unnamed.MultiClickListener
import unnamed.WriterEditState

class OptionEditSelectionController(
    val activity: FragmentActivity,
    val option: WriterEditState,
    group: ViewGroup
) {
    val binding: ItemOptionalEditSelectionBinding by lazy {
        ItemOptionalEditSelectionBinding.inflate(activity.layoutInflater, group, false)
    }

    init {
        // Registered before the initial text is set below, so the first candidate reaches
        // option.text too; a picked value travels the same way.
        binding.spinnerOptional.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                option.text = s?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        val options = option.option
        binding.tvOptionTitle.text = options.title
        // Without extras, the example alone is offered as the only option
        val optionList = options.extras
            ?: options.example?.let { listOf(it) }
            ?: emptyList()
        // An empty list leaves the view blank, with no click handler, and option.text untouched.
        if (optionList.isNotEmpty()) {
            binding.spinnerOptional.text = optionList[0]
            binding.spinnerOptional.setOnClickListener(MultiClickListener(optionList) { index, data ->
                binding.spinnerOptional.text = data
            })
        }
    }
}
