/*
 * Horizontal progress bar drawn as a row of equal blocks separated by gaps one fifth of a block
 * wide. The outer corners of the first and last blocks are rounded. onMeasure sizes the view from
 * BLOCK_SIZE when unconstrained. onDraw splits the content width by lattice, scales progress into
 * block units and colours each block. Blocks that progress fully covers get secondaryColor,
 * uncovered blocks get progressColor, and the block where progress ends is overdrawn in part.
 * drawBlock and setCornerRadius share the path and radius arrays.
 */
package com.brivaza.base.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.brivaza.base.R
import com.brivaza.base.utils.dpToPx

class LatticeProgress(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : View(context, attr, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Converted once with the system display metrics; DEFAULT_HEIGHT uses integer division, so
         * a 41px block gives 13px.
         */
        private val BLOCK_SIZE = 15.dpToPx()
        private val DEFAULT_HEIGHT = BLOCK_SIZE / 3
    }

    /**
     * onDraw divides progress by max as a float, so a max of 0 gives infinity or NaN there rather
     * than an exception.
     */
    @IntRange(from = 0)
    var max: Int = 100

    /**
     * Changing lattice or progress calls postInvalidate; assigning max or either colour does not
     * redraw by itself.
     */
    @IntRange(from = 0)
    var lattice = 10
        set(value) {
            field = value
            postInvalidate()
        }

    @ColorInt
    var progressColor = 0xFFFFFFFF.toInt()

    /**
     * Starts equal to progressColor's initial value; init then replaces both from attributes.
     */
    @ColorInt
    var secondaryColor = progressColor

    private val paint = Paint()
        .apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    private val rect = RectF()
    /**
     * Filled by setCornerRadius in init, before any drawBlock call reads them.
     */
    private lateinit var leftInnerRadius: FloatArray
    private lateinit var rightInnerRadius: FloatArray
    private val path = Path()

    @IntRange(from = 0L)
    var progress = 0
        set(value) {
            field = value
            postInvalidate()
        }


    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val typed = context
            .obtainStyledAttributes(
                attr,
                R.styleable.latticeProgress
            )

        max = typed.getInteger(R.styleable.latticeProgress_max, 100)
        progress = typed
            .getInteger(
                R.styleable.latticeProgress_progress,
                53
            )

        lattice = typed
            .getInteger(
                R.styleable.latticeProgress_lattice,
                10
            )

        progressColor = typed.getColor(
            R.styleable.latticeProgress_lattice_progress_color,
            0xFFFFFF00.toInt()
        )

        secondaryColor = typed.getColor(
            R.styleable.latticeProgress_lattice_secondary_color,
            0xFF00FF00.toInt()
        )

        // The attribute only seeds the radii; onDraw replaces them with half the content height on
        // every draw.
        setCornerRadius(
            typed
                .getDimension(
                    R.styleable.latticeProgress_corner_radius,
                    20F
                )
        )
        // The TypedArray is recycled after all reads; no attribute may be read from it after this.
        typed.recycle()
    }

    /**
     * Secondary constructors pass null attributes and zero style values down to the four-argument
     * primary constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attr,
        defStyleAttr,
        0
    )

    override fun onDraw(canvas: Canvas) {
        val availableWidth = measuredWidth - paddingLeft - paddingRight
        // Example: lattice 10 and 1150px of content gives a divisor of 11.8 and a block width of
        // about 97.5px.
        val divisor = (0.2F * (lattice - 1)
                + lattice)
        val singleWidth = availableWidth / divisor
        val availableHeight = measuredHeight -
                paddingTop - paddingBottom
        val singleHeight = availableHeight.toFloat()

        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // Half the content height makes each rounded end a semicircle; new radius arrays are
        // allocated on each draw.
        setCornerRadius(availableHeight / 2.0F)
        // Progress in block units: progress 53, max 100, lattice 10 gives 5.3.
        val progressApply = this.progress / 1F / max * lattice
        for (index in 0 until lattice) {
            // With 5.3, indexes 0 to 4 satisfy index + 1 <= 5.3 and get secondaryColor; indexes 5
            // to 9 get progressColor.
            if (progressApply < index + 1) {
                paint.color = progressColor
            } else {
                paint.color = secondaryColor
            }
            // Each block is offset by index blocks plus index gaps of 0.2 block: index 2 with a
            // 97.5px block starts 234px past the left padding.
            val vChangeLeft = left + singleWidth *
                    index * (1 + 0.2F)
            rect.set(
                vChangeLeft,
                top,
                vChangeLeft + singleWidth,
                top + singleHeight
            )
            drawBlock(canvas, rect, index)
            // Partially fill the block in which the progress ends
            if (progressApply > index && progressApply.toInt() == index) {
                // With 5.3 only index 5 passes the check; its left 30 percent is overdrawn in
                // secondaryColor, using the same corner shape as the full block at that index.
                rect.set(
                    vChangeLeft,
                    top,
                    vChangeLeft +
                            singleWidth * (progressApply - index),
                    top + singleHeight
                )
                paint.color = secondaryColor
                drawBlock(canvas, rect, index)
            }
        }


    }

    /**
     * Width is computed only in UNSPECIFIED mode, as lattice blocks plus lattice minus 1 gaps of
     * 0.2 block, so 10 blocks span 11.8 block widths. Height falls back to padding plus
     * DEFAULT_HEIGHT in both AT_MOST and UNSPECIFIED modes, without checking the AT_MOST limit.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec:
        Int
    ) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode != MeasureSpec.AT_MOST &&
            widthMode != MeasureSpec.EXACTLY
        ) {
            widthSize = paddingLeft +
                    paddingRight +
                    BLOCK_SIZE * lattice +
                    ((lattice - 1) * BLOCK_SIZE * 0.2F).toInt()
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = paddingTop + paddingBottom + DEFAULT_HEIGHT
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Block 0 gets left-rounded corners, block lattice - 1 right-rounded, others square; when
     * lattice is 1 the first branch matches, so the single block is rounded only on the left.
     */
    fun drawBlock(canvas: Canvas, block: RectF, index: Int) {
        path.reset()
        when (index) {
            0 -> {
                path
                    .addRoundRect(
                        block,
                        leftInnerRadius,
                        Path.Direction.CW
                    )
            }
            lattice - 1 -> {
                path
                    .addRoundRect(
                        block,
                        rightInnerRadius,
                        Path.Direction.CW
                    )
            }
            else -> {
                path.addRect(block, Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Path.addRoundRect reads eight values as x,y pairs for top-left, top-right, bottom-right and
     * bottom-left; leftInnerRadius sets pairs 0 and 3 and rightInnerRadius sets pairs 1 and 2,
     * leaving the inner corners square.
     */
    fun setCornerRadius(radius: Float) {
        leftInnerRadius = FloatArray(8)
            .apply {
                fill(0F)
                this[0] = radius
                this[1] = radius

                this[6] = radius
                this[7] = radius
            }
        rightInnerRadius = FloatArray(8)
            .apply {
                fill(0F)
                this[2] = radius
                this[3] = radius

                this[4] = radius
                this[5] = radius
            }
    }


}
