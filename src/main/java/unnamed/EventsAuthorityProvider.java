/*
 * Singleton, created lazily through the nested Holder class, whose get returns a fixed events
 * authority string.
 */
package unnamed;

public final class EventsAuthorityProvider implements ValueProvider {

    public static final class Holder {
        public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
    }

    @Override // unnamed.ValueProvider
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
