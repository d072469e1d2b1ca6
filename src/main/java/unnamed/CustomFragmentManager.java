/*
 * Subclasses the androidx FragmentManager without overriding or adding any members.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class CustomFragmentManager extends FragmentManager {
}
