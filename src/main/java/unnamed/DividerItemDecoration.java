/*
 * Draws a line between RecyclerView items and reserves room for it. getItemOffsets adds
 * mDividerHeight after each item but the adapter's last, below it for orientation 1 or to its
 * right for 0, and onDraw draws one line per attached child except the last, at the inner edge of
 * that reserved gap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch rect shared by every child in onDraw; each call overwrites it.
     */
    public final Rect bounds = new Rect();
    public int mDividerHeight;
    public Paint mPaint;
    public int orientation;

    public DividerItemDecoration(int orientation, int bgColor, int height, float rounded) {
        // 0 is horizontal, 1 is vertical
        if ((orientation != 0) && (orientation != 1)) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
            mDividerHeight = height;
        }
        mPaint = new Paint();
        mPaint.setColor(bgColor);
        mPaint.setDither(true);

        // rounded is a corner radius for the paint's path effect; zero or less leaves the paint
        // without one.
        if (rounded > 0f) {
            mPaint.setPathEffect(new CornerPathEffect(rounded));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemPosition = parent.getChildAdapterPosition(view);
        // No adapter, a detached view, or the adapter's last item gets no gap, so the list does
        // not end with a divider.
        if ((adapter == null)
                || (itemPosition == RecyclerView.NO_POSITION)
                || (itemPosition == adapter.getItemCount() - 1)) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (orientation == 1) {
                outRect.set(0, 0, 0, mDividerHeight);
            } else {
                outRect.set(0, 0, mDividerHeight, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;
        if (parent.getLayoutManager() == null) {
            return;
        }

        if (orientation == 1) {
            // save and restore keep the padding clip from affecting later drawing on this canvas.
            canvas.save();
            // With clipToPadding the line spans only the padded width and is clipped to the padded
            // box; otherwise it spans the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(
                        left,
                        parent.getPaddingTop(),
                        right,
                        parent.getHeight() - parent.getPaddingBottom()
                );
            } else {
                left = 0;
                right = parent.getWidth();
            }
            int childCount = parent.getChildCount();
            // Stops one short of childCount, so the last attached child gets no line; that is the
            // last visible child, not always the adapter's last item.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, bounds);

                // The decorated bounds include the gap, so the line sits mDividerHeight above
                // their bottom: bottom 200, height 4 and no translation give y 196. Adding
                // translationY keeps the line with an item that is moving.
                float mTop = bounds.bottom + Math.round(child.getTranslationY()) - mDividerHeight;
                canvas.drawLine(left, mTop, right, mTop, mPaint);
            }
            canvas.restore();
        } else {
            canvas.save();
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(
                        parent.getPaddingLeft(),
                        top,
                        parent.getWidth() - parent.getPaddingRight(),
                        bottom
                );
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);

                // Same placement along x: right 300, no translation and height 4 give x 296.
                int mRight = bounds.right + Math.round(child.getTranslationX());
                float mLeft = mRight - mDividerHeight;
                canvas.drawLine(mLeft, top, mLeft, bottom, mPaint);
            }
            canvas.restore();
        }
    }

}
