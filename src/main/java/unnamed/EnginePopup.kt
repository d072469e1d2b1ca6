package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evrato.talkmaster.en.databinding.DialogTransEngineBinding
import com.evrato.talkmaster.en.ui.dialog.TranslateEngine

/**
 * The translate engine drop-down: the default engine or AI. A tap closes it and hands the engine
 * to [onSelect]. Its width is the measured content width, so callers can align it to an anchor.
 */
class EnginePopup(context: Context) : PopupWindow(context) {
    var onSelect: ((TranslateEngine) -> Unit)? = null

    private val binding = DialogTransEngineBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = binding.root.measuredWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvDefault.setOnClickListener { select(TranslateEngine.ENGINE_DEFAULT) }
        binding.tvAI.setOnClickListener { select(TranslateEngine.ENGINE_AI) }
    }

    private fun select(engine: TranslateEngine) {
        dismiss()
        onSelect?.invoke(engine)
    }
}
