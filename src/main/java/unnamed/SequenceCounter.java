/*
 * Holds a volatile long, so each plain read and write is atomic and visible across threads, though
 * ++ is not.
 */
package unnamed;

public class SequenceCounter {

    public volatile long sequenceNumber;
}
