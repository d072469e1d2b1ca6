package unnamed;

/**
 * Single-method callback taking no arguments and returning nothing.
 */
public interface Notifier {
    void notifyListener();
}
