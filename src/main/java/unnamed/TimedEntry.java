/*
 * A mutable chain entry that pairs an EntryPayload with a long timestamp.
 */
package unnamed;

public final class TimedEntry extends ChainBase {
    public EntryPayload value;
    public long timestamp;
}
