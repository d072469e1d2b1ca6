/*
 * A TextView that draws its own text in onDraw, without calling the superclass, using a linear
 * gradient shader. The shader is built from up to three colours read from XML attributes and runs
 * across the view width or down its height, optionally in reverse order. Each draw rebuilds the
 * colour list and shader, then draws the text as a single line centred in the view.
 */
package com.evrato.talkmaster.en.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.evrato.talkmaster.en.R;

public class GradientColorTextView extends AppCompatTextView {

    /**
     * -1 marks an unset colour; as an ARGB int, -1 is opaque white, which is therefore also
     * treated as unset.
     */
    public int startColor;

    public int middleColor;

    public int endColor;

    /**
     * 0 gives a horizontal gradient; any other value gives a vertical one.
     */
    public int orientation;

    public boolean reversed;

    public LinearGradient gradient;
    public Paint paint;


    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        startColor = typedArray.getInt(4, -1);
        middleColor = typedArray.getInt(1, -1);
        endColor = typedArray.getInt(0, -1);
        orientation = typedArray.getInt(2, 0);
        reversed = typedArray.getBoolean(3, false);
        typedArray.recycle();
    }

    public Rect textBounds = new Rect();

    private int[] getGradientColors() {
        List<Integer> targetList = new ArrayList<>();
        if (startColor != -1) {
            targetList.add(startColor);
        }
        if (middleColor != -1) {
            targetList.add(middleColor);
        }
        if (endColor != -1) {
            targetList.add(endColor);
        }
        // With fewer than two set colours no gradient can be built, so null is returned and no
        // shader is set.
        if (targetList.isEmpty() || targetList.size() < 2) {
            return null;
        }
        if (reversed) {
            // Example: start and end set with reversed true gives the order end, start.
            Collections.reverse(targetList);
        }
        int[] colors = new int[targetList.size()];
        for (int i = 0; i < targetList.size(); ++i) {
            colors[i] = targetList.get(i);
        }
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int viewWidth = getMeasuredWidth();
        final int viewHeight = getMeasuredHeight();

        int[] colors = getGradientColors();

        CharSequence text = getText();
        String textString = text.toString();


        // getPaint returns the TextView's own paint, so the shader set below stays on it for later
        // draws.
        paint = getPaint();
        paint.getTextBounds(textString, 0, textString.length(), textBounds);
        if (colors != null) {
            if (orientation == 0) {
                // The gradient spans 0..viewWidth, and REPEAT tiles it beyond those ends.
                gradient = new LinearGradient(0, 0, viewWidth, 0, colors, null, Shader.TileMode.REPEAT);
            } else {
                gradient = new LinearGradient(0, 0,
                        0, viewHeight,
                        colors, null, Shader.TileMode.REPEAT);
            }
            paint.setShader(gradient);
        }
        // Centres horizontally using the measured text bounds, ignoring padding and gravity, e.g.
        // width 400 and text width 100 give x = 150.
        int x = getMeasuredWidth() / 2 - textBounds.width() / 2;
        final int y = getMeasuredHeight() / 2;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Puts the ascent-to-descent box at the vertical centre, e.g. height 100, ascent -30 and
        // descent 10 give 50 + 20 - 10 = 60.
        float baseY = y + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

        canvas.drawText(textString, x, baseY, paint);

    }
}
