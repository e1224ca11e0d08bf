/* Stand-in for Compose text's word iterator, handing on to java.text.BreakIterator: i is
 * following and j is preceding (both -1 when there is no boundary). */
package unnamed;

import java.text.BreakIterator;

public final class WordIterator {
    private final BreakIterator iterator;

    public WordIterator(BreakIterator iterator) {
        this.iterator = iterator;
    }

    public int i(int offset) {
        return iterator.following(offset);
    }

    public int j(int offset) {
        return iterator.preceding(offset);
    }
}
