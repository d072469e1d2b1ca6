/*
 * Stretches an AppBarLayout when the user pulls down past its top. Downward nested pre-scrolls
 * scale the view tagged "overScroll" and push the app bar's bottom, and the view tagged "middle",
 * down to follow it. onLayoutChild finds the tagged views once and records the heights that the
 * scroll and stop handlers treat as rest positions. When the nested scroll stops, the stretch is
 * undone either by a 200 ms ValueAnimator or at once, depending on startedNestedScroll. The
 * resetting flag sends new scrolls to the default behavior while the stretch is being undone.
 */
package com.evrato.talkmaster.en.ui.views.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evrato.talkmaster.en.ui.views.DisInterceptNestedScrollView;

import unnamed.EmptyOffsetListener;
import unnamed.OverScrollAnimatorListener;
import unnamed.OverScrollAnimatorUpdater;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    /**
     * True while a stretch is being undone; onNestedPreScroll and onStopNestedScroll then defer to
     * the default AppBarLayout handling.
     */
    public boolean resetting = false;
    /**
     * Height of the app bar at rest, taken on the layout where the overScroll view is first found;
     * the bottom edge is restored to this value.
     */
    public int appBarHeight;
    /**
     * Unscaled height of the overScroll view; half of it, times the extra scale, gives how far the
     * bottom edge moves.
     */
    public int overScrollHeight;
    public View overScrollView;
    public ViewGroup middleView;
    public int middleHeight;
    /**
     * Accumulated downward pull in pixels, clamped to at most 1500 and reset to 0 when the scroll
     * stops.
     */
    public float overScrollDistance;
    public int targetBottom;
    /**
     * Current scale of the overScroll view, between 1 and 2; the reset animation starts from this
     * value.
     */
    public float scaleFactor;
    /**
     * Set at each nested scroll start and cleared by a fast fling; chooses an animated reset over
     * an instant one in onStopNestedScroll.
     */
    public boolean startedNestedScroll;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean ז(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.ז(parent, (AppBarLayout) child, ev);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, View child, int layoutDirection) {
        onLayoutChild(parent, (AppBarLayout) child, layoutDirection);
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View view, View target, float velocityX, float velocityY) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // A fling with velocityY above 100 clears the flag, so the following stop snaps back
        // without animating; returning false leaves the fling unconsumed.
        if (velocityY > 100) startedNestedScroll = false;
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View directTargetChild, View target, int axes, int type) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        startedNestedScroll = true;
        // Scrolls from a DisInterceptNestedScrollView are always accepted, so their pre-scrolls
        // reach this behavior even when the default behavior would decline them.
        if (target instanceof DisInterceptNestedScrollView)
            return true;
        else return super.onStartNestedScroll(
                coordinatorLayout,
                appBarLayout,
                directTargetChild,
                target,
                axes,
                type
        );
    }

    @Override
    public boolean ס(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.ס(parent, (AppBarLayout) child, ev);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout abl, int layoutDirection) {
        super.onLayoutChild(parent, abl, layoutDirection);
        final AppBarLayout appBarLayout = abl;
        // Find the middle ViewGroup by its tag.
        if (middleView == null) {
            // Looked up only while null, so the tagged view is cached after the first layout that
            // finds it.
            middleView = (ViewGroup) parent.findViewWithTag("middle");
        }
        // Find our overScrollView by its tag.
        if (overScrollView == null) {
            // The heights below are read only on the layout where this view is first found, so
            // they are the unstretched sizes.
            overScrollView = parent.findViewWithTag("overScroll");
            // If overScrollView is not Null.
            if (overScrollView != null) {
                // Unclip so the scaled overScrollView can be drawn outside the app bar.
                appBarLayout.setClipChildren(false);
                // Save these initialized values.
                appBarHeight = appBarLayout.getHeight();
                overScrollHeight = overScrollView.getHeight();
                middleHeight = middleView.getHeight();
            }
        }
        appBarLayout.א(EmptyOffsetListener.INSTANCE);
        return true;
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout parent, final AppBarLayout child, final View target, final int dx, final int dy, final int[] consumed, final int type) {
        // Normal app-bar scrolling handles the event when a reset is running, when there is no
        // overScroll view, when the finger moves up (dy >= 0), or when the bar is not fully
        // expanded (its bottom is above appBarHeight).
        if (resetting || overScrollView == null ||
                (dy >= 0 || (appBarHeight > child.getBottom()))) {
            super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
            return;
        }

        // The pull distance is capped at 1500px, which scales the view up to twice its size.
        overScrollDistance = Math.min(overScrollDistance + -dy, 1500);
        // Worked example: starting from 0, a dy of -300 gives a distance of 300 and a scale of
        // 1.2; at the 1500 cap the scale reaches 2.
        scaleFactor = Math.max(1, (overScrollDistance / 1500) + 1);
        overScrollView.setScaleX(scaleFactor);
        overScrollView.setScaleY(scaleFactor);

        // A view scaled about its center grows by half its extra height below. With
        // overScrollHeight 400 and scale 1.2: 200 * 0.2 = 40, so the bottom edge moves to
        // appBarHeight + 40.
        targetBottom = appBarHeight + (int) ((float) (overScrollHeight / 2) * (scaleFactor - 1));
        child.setBottom(targetBottom);

        // Pins the scrolling content at the top so it stays still while the header stretches.
        target.setScrollY(0);
        // Update middle view position.
        middleView.setTop(targetBottom - middleHeight);
        middleView.setBottom(targetBottom);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        this.startedNestedScroll = true;
        return target instanceof DisInterceptNestedScrollView || super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
        );
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl, final View target, int type) {
        final AppBarLayout child = abl;
        // There is nothing to undo when no pull has built up or a reset is already in progress.
        if (resetting || overScrollDistance <= 0) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            return;
        }

        // Set before resetting begins, so any pre-scroll that arrives during the animation falls
        // through to the default handling.
        resetting = true;
        overScrollDistance = 0F;

        if (startedNestedScroll) {
            // Animates from the current scale back to 1 over 200 ms; the update and end listeners
            // both receive this behavior, and the updater also receives the app bar.
            ValueAnimator animator = ValueAnimator.ofFloat(scaleFactor, 1F)
                    .setDuration(200);
            animator.addUpdateListener(new OverScrollAnimatorUpdater(this, child));
            animator.addListener(new OverScrollAnimatorListener(this));
            animator.start();
        } else {
            // The instant path restores the scale, the bar's bottom and the middle view's bounds,
            // and it clears resetting itself because no animation listener will run.
            overScrollView.setScaleX(1F);
            overScrollView.setScaleY(1F);
            child.setBottom(appBarHeight);
            middleView.setTop(appBarHeight - middleHeight);
            middleView.setBottom(appBarHeight);
            resetting = false;
        }

        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
}
