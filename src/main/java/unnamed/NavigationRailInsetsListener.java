package unnamed;

import android.view.View;

import com.google.android.material.navigationrail.NavigationRailView;

import java.util.WeakHashMap;

/**
 * A {@link ViewUtils.OnApplyWindowInsetsListener} that adds the top and bottom insets and,
 * depending on the layout direction, the left or right inset to the view's relative padding.
 */
public class NavigationRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    
    /**
     * The view argument is not kept, so the listener holds no state.
     */
    public NavigationRailInsetsListener(NavigationRailView view) {}
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Respect the inset values set in the app
        initialPadding.top += insets.getSystemWindowInsetTop();
        
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        WeakHashMap<View, ViewPropertyAnimatorCompat> map = ViewCompat.sViewPropertyAnimatorMap;
        // 1 is the right-to-left layout direction
        boolean isRtl = ViewCompat.Api17Impl.getLayoutDirection(v) == 1;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();
        // Only the start padding takes a horizontal inset: the right inset in right-to-left
        // layouts, the left one otherwise. The end padding is never changed. For example, start 8
        // plus a left inset of 24 in LTR gives 32.
        initialPadding.start += isRtl ? rightInset : leftInset;
        // initialPadding is mutated in place, and the same insets object is returned.
        ViewCompat.Api17Impl.setPaddingRelative(v, initialPadding.start, initialPadding.top,
                initialPadding.end, initialPadding.bottom);
        return insets;
    }
}
