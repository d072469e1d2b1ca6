/*
 * Defines five fixed Priority constants, each with an integer level and two flags, and collects
 * them in VALUES in level order 0 to 4. The level-1 constant has no named field and is reachable
 * through VALUES[1].
 */
package unnamed;

public class Priority {

    /**
     * LOW is set by its field initializer, which runs before the static block, so it already
     * exists when VALUES is built.
     */
    public static final Priority LOW = new Priority( 0, true, false);
    public static final Priority HIGH;
    public static final Priority URGENT;
    public static final Priority IMMEDIATE;
    public final boolean enabled;

    public static final Priority[] VALUES;




    public final int level;
    public final boolean flagged;



    static {
        Priority priority = new Priority( 1, true, true);
        HIGH = new Priority( 2, false, false);
        URGENT = new Priority( 3, true, false);
        IMMEDIATE = new Priority( 4, true, false);
        VALUES = new Priority[]{LOW, priority, HIGH, URGENT, IMMEDIATE};
    }

    /**
     * The parameters deprecated and verbose are stored in enabled and flagged respectively.
     */
    public Priority( int value, boolean deprecated, boolean verbose) {
        this.level = value;
        this.enabled = deprecated;
        this.flagged = verbose;
    }
}
