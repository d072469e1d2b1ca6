/*
 * Reacts to LoadState updates by showing or hiding a loading indicator on either an activity or a
 * fragment. The constructor sets kind, and accept casts target by that kind, so the pairing fixed
 * in the two constructors must hold. An update with loading true shows the indicator, and any
 * other update hides it through the owner's loadingHelper.
 */
package unnamed;

import com.brivaza.base.ui.base.BaseActivity;
import com.brivaza.base.ui.base.BaseFragment;
import com.brivaza.vms.LoadState;

public final class Observer implements ValueConsumer {
    public final Object target;
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Only the activity constructor sets kind 0, and every other value is handled as the
        // fragment case.
        switch (this.kind) {
            case 0: {
                BaseActivity activity = (BaseActivity)this.target;
                // obj must be a LoadState, or the cast throws ClassCastException.
                LoadState state = (LoadState)obj;
                NullChecks.checkNotNull(activity, "$activity");
                if (state.loading()) {
                    LoadingView.Defaults.showLoading(activity, null, false, 3, null);
                } else {
                    activity.loadingHelper.hide();
                }
                break;
            }
            default: {
                BaseFragment fragment = (BaseFragment)this.target;
                LoadState state = (LoadState)obj;
                NullChecks.checkNotNull(fragment, "$fragment");
                if (state.loading()) {
                    LoadingView.Defaults.showLoading(fragment, null, false, 3, null);
                } else {
                    fragment.loadingHelper.hide();
                }
                break;
            }
        }
    }

    public Observer(BaseActivity baseActivity) {
        this.kind = 0;
        this.target = baseActivity;
    }

    public Observer(BaseFragment baseFragment) {
        this.kind = 1;
        this.target = baseFragment;
    }
}
