/*
 * Holds the mutable state of one analytics session, and only enabled is set by the constructor.
 */
package unnamed;

public final class AnalyticsSession {
    public static final CastLogger LOGGER = new CastLogger("ApplicationAnalyticsSession", null);
    public static long START_TIME_MILLIS = System.currentTimeMillis();
    public String applicationId;
    public String sessionId;
    public String deviceId;
    public int retryCount;
    public String sessionTag;
    public boolean isFirstSession;
    public int eventCount;
    /**
     * Defaults to the class-load timestamp in START_TIME_MILLIS. Because that static is not final,
     * reassigning it changes only sessions created afterwards.
     */
    public long startTime = START_TIME_MILLIS;
    public int sequence = 1;
    public boolean enabled;

    public AnalyticsSession(boolean z) {
        this.enabled = z;
    }
}
