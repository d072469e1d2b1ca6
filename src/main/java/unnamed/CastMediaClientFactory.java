/*
 * Keeps one MediaClientSource and wraps that same source in a new MediaClientHolder on each call.
 */
package unnamed;

public final class CastMediaClientFactory extends com.google.android.gms.cast.framework.media.u5e0 {
    public final MediaClientSource session;

    public CastMediaClientFactory(MediaClientSource session) {
        this.session = session;
    }

    @Override
    public final ClientHolder א() {
        return new MediaClientHolder<>(this.session);
    }
}
