package unnamed;

/**
 * Whatever the argument, each of the four methods throws a NullPointerException, because throw
 * null throws one.
 */
public class UnsupportedOperations {
    public void reset() {
        throw null;
    }

    public void setIndex(int index) {
        throw null;
    }

    public void seekTo(int index) {
        throw null;
    }

    public void setRepeatMode(int repeatMode) {
        throw null;
    }
}
