package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What a splash {@link Checker} sees of the page running the checks (SplashActivity).
 * The page supplies the owner and check(); the rest follows from them.
 */
public interface CheckerContext<T extends AppCompatActivity> {

    T getCheckerOwner();

    /** Runs the check sequence again from the checker that stopped it. */
    void check();

    default T getActivity() {
        return getCheckerOwner();
    }

    default boolean isAlive() {
        T activity = getCheckerOwner();
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    default boolean canShowDialog() {
        return isAlive() && !getCheckerOwner().getSupportFragmentManager().isStateSaved();
    }

    default boolean getCanShowTip() {
        return isAlive();
    }

    default void retry() {
        check();
    }

    default void proceed() {
        check();
    }
}
