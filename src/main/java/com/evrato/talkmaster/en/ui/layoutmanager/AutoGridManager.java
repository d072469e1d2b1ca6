/*
 * Lays out all adapter items left to right in rows, wrapping to a new row when an item would pass
 * the view width; each row is as tall as its tallest item.
 */
package com.evrato.talkmaster.en.ui.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AutoGridManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Scrapping every attached view makes each pass rebuild the whole layout from position 0.
        detachAndScrapAttachedViews(recycler);

        int width = getWidth();

        int usedWidth = 0;
        int usedHeight = 0;
        int maxItemHeightInRow = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            int measuredWidth = getDecoratedMeasuredWidth(view);
            int measuredHeight = getDecoratedMeasuredHeight(view);

            usedWidth += measuredWidth;
            // The item fits, so it goes right after the previous one in the current row.
            if (usedWidth <= width) {
                layoutDecorated(view, usedWidth - measuredWidth, usedHeight, usedWidth, usedHeight + measuredHeight);
                maxItemHeightInRow = Math.max(maxItemHeightInRow, measuredHeight);
            } else {

                // Example: width 300 and items 120 px wide with heights 40, 60, 50 put the first
                // two in row 0 (height 60) and the third at x 0..120, y 60. If the very first item
                // is wider than the view, the max is 0, so its own height is used.
                if (maxItemHeightInRow == 0) {
                    maxItemHeightInRow = measuredHeight;
                }
                usedHeight += maxItemHeightInRow;
                usedWidth = measuredWidth;

                layoutDecorated(view, 0, usedHeight, measuredWidth, usedHeight + measuredHeight);
                // The new row's tallest item so far is this one.
                maxItemHeightInRow = measuredHeight;
            }
        }

    }

}
