/*
 * Provides static helpers that each forward to the ViewParent nested-scrolling method of the same
 * name, passing the arguments unchanged. They return the parent's boolean result where there is
 * one. The helpers hold no state and add no checks, so a null parent throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollParentCalls {

    public static boolean onNestedFlingCompat(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean onNestedPreFlingCompat(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    /**
     * iArr is the consumed array the parent fills with the distance it used.
     */
    public static void onNestedPreScrollCompat(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    /**
     * Called only after onStartNestedScroll has returned true for the same child and target.
     */
    public static void onNestedScrollAcceptedCompat(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    public static void onNestedScrollCompat(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    /**
     * A true result means the parent accepts the nested scroll.
     */
    public static boolean onStartNestedScrollCompat(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }

    public static void onStopNestedScrollCompat(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
