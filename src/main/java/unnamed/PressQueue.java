/*
 * Keeps press times in arrival order and copies their number into count after each change, so
 * count can be read without touching the deque.
 */
package unnamed;

import java.util.ArrayDeque;

/** Times of the recent presses, oldest first; count is their number. */
public final class PressQueue {
    private final ArrayDeque<Long> times = new ArrayDeque<>();
    public int count;

    public Long peekLast() {
        // Null on an empty queue, whereas first and removeFirst throw NoSuchElementException.
        return times.peekLast();
    }

    public Long first() {
        return times.getFirst();
    }

    public boolean isEmpty() {
        return times.isEmpty();
    }

    public void addLast(long time) {
        times.addLast(time);
        count = times.size();
    }

    public Long removeFirst() {
        Long time = times.removeFirst();
        count = times.size();
        return time;
    }

    public void clear() {
        times.clear();
        count = 0;
    }
}
