package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * An OnApplyWindowInsetsListener that adds window insets to a View's relative padding.
 */
public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean applyBottom;
    public final boolean applyHorizontal;
    public final boolean applyTop;
    public final ViewUtils.OnApplyWindowInsetsListener delegate;
    
    /**
     * Constructs a PaddingInsetsListener.
     *
     * @param applyBottom     whether the bottom inset is added to the bottom padding
     * @param applyHorizontal whether the left inset is added to the start padding (the end
     *                        padding in right-to-left layouts)
     * @param applyTop        whether the right inset is added to the end padding (the start
     *                        padding in right-to-left layouts)
     * @param delegate        an optional OnApplyWindowInsetsListener to delegate to after the
     *                        padding is applied
     */
    public PaddingInsetsListener(
            boolean applyBottom,
            boolean applyHorizontal,
            boolean applyTop,
            ViewUtils.OnApplyWindowInsetsListener delegate) {
        this.applyBottom = applyBottom;
        this.applyHorizontal = applyHorizontal;
        this.applyTop = applyTop;
        this.delegate = delegate;
    }
    
    /**
     * No inset is ever added to the top padding. applyTop controls the right inset instead.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        if (applyBottom) {
            // For example, a bottom padding of 16 plus an inset of 48 gives 64.
            initialPadding.bottom += insets.getSystemWindowInsetBottom();
        }
        
        // In right-to-left layouts the left inset goes to end and the right inset to start, so
        // each lands on its physical side.
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        if (applyHorizontal) {
            if (isRtl) {
                initialPadding.end += insets.getSystemWindowInsetLeft();
            } else {
                initialPadding.start += insets.getSystemWindowInsetLeft();
            }
        }
        
        if (applyTop) {
            if (isRtl) {
                initialPadding.start += insets.getSystemWindowInsetRight();
            } else {
                initialPadding.end += insets.getSystemWindowInsetRight();
            }
        }
        
        WeakHashMap<View, ViewPropertyAnimatorCompat> map = ViewCompat.sViewPropertyAnimatorMap;
        // Padding is applied before the delegate runs, so the delegate sees the view already
        // padded.
        ViewCompat.Api17Impl.setPaddingRelative(
                view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        
        // The delegate receives the already modified initialPadding, and its return value replaces
        // insets. With a null delegate, insets are returned unchanged.
        if (delegate != null) {
            return delegate.onApplyWindowInsets(view, insets, initialPadding);
        }
        return insets;
    }
}
