/*
 * Builds the editing row for a free multi-line text option, prefilled with the option's example. A
 * watcher on the edit field keeps option.text equal to the typed text. The same watcher switches
 * the clear button between the primary color and a fixed color constant, depending on whether any
 * text is present.
 */
package com.evrato.talkmaster.en.ui.viewcontroller

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivaza.base.utils.getColorRes
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemOptionalEditMultiTextBinding
import unnamed.WriterEditState

class OptionEditTextAreaController(
    val option: WriterEditState,
    group: ViewGroup
) {
    val binding: ItemOptionalEditMultiTextBinding by lazy {
        ItemOptionalEditMultiTextBinding.inflate(LayoutInflater.from(group.context), group, false)
    }

    init {
        // Added before setText(example), so the prefill is recorded as well; a null example or a
        // tap on clear leaves an empty field, so option.text becomes "" rather than null.
        binding.etOptionValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                option.text = s?.toString()
                if (!option.text.isNullOrEmpty()) {
                    binding.tvClear.setTextColor(R.color.colorPrimary.getColorRes())
                } else {
                    binding.tvClear.setTextColor(0xff999999.toInt())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        val options = option.option
        binding.tvOptionTitle.text = options.title
        binding.etOptionValue.setText(options.example)

        binding.tvClear.setOnClickListener {
            binding.etOptionValue.setText(null)
        }
    }
}
