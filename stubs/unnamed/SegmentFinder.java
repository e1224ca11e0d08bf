/* Stand-in for Compose text's segment finder: f, g, k and l step from an index to the previous
 * or next segment start or end, or give -1 when there is none. */
package unnamed;

public interface SegmentFinder {
    int f(int index);

    int g(int index);

    int k(int index);

    int l(int index);
}
