/* Stand-in for a Compose int list preallocated with a capacity. */
package unnamed;

public final class IntList {
    public final int[] content;

    public IntList(int capacity) {
        content = new int[capacity];
    }
}
