/*
 * Builds the editing row for a single-line text option, prefilled with the option's example, and
 * keeps option.text in step with the field as the user types or clears it.
 */
package com.evrato.talkmaster.en.ui.viewcontroller

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivaza.base.utils.getColorRes
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemOptionalEditSingleTextBinding
import unnamed.WriterEditState

class OptionEditTextController(
    val option: WriterEditState,
    val parent: ViewGroup
) {
    val binding: ItemOptionalEditSingleTextBinding by lazy {
        ItemOptionalEditSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    init {
        // Registered before the prefill, so setText(example) already updates option.text and the
        // clear button color; the color is primary when text is present and the fixed color
        // constant when the field is empty.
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

        // Clearing also goes through the watcher, which leaves option.text as an empty string.
        binding.tvClear.setOnClickListener {
            binding.etOptionValue.setText(null)
        }
    }
}
