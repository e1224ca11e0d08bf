/* Stand-in for a Compose int list preallocated with a capacity. */
package unnamed;

public final class zk0 {
    public final int[] content;

    public zk0(int capacity) {
        content = new int[capacity];
    }
}
