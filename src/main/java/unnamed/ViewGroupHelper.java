package unnamed;

import android.view.ViewGroup;

/**
 * Implementation for ViewGroup methods that were introduced in a particular Android release.
 */
public class ViewGroupHelper {
    
    /**
     * Each method forwards directly to the ViewGroup. Callers must run on a platform level that
     * provides these methods.
     */
    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }
    
    public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
        viewGroup.setTransitionGroup(isTransitionGroup);
    }
    
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }
}
