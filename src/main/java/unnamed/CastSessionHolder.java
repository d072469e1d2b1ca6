/*
 * Keeps a session taken from a cast context through its כ() method; subclasses may override the
 * empty resume and pause hooks.
 */
package unnamed;

public abstract class CastSessionHolder {
    public com.google.android.gms.cast.framework.media.u5d2 session;

    public void attachCastContext(com.google.android.gms.cast.framework.u5d1 castContext) {
        // A null context clears the session instead of failing.
        session = (castContext != null) ? castContext.כ() : null;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void detachSession() {
        session = null;
    }
}
