/*
 * Names a key by its label and pairs it with a two-argument merge function, which defaults to a
 * DefaultMergeFunction. The mutable pinned flag starts false unless the int or boolean constructor
 * sets it.
 */
package unnamed;

public final class AccessibilityKey {
    public boolean pinned;
    public final String label;
    public final BinaryFunction semantics;

    public AccessibilityKey(String label) {
        this(label, new DefaultMergeFunction((byte) 29));
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.label;
    }

    public AccessibilityKey(String label, BinaryFunction semantics) {
        this.label = label;
        this.semantics = semantics;
    }

    /**
     * The int argument is never read; it only selects the overload that sets pinned to true.
     */
    public AccessibilityKey(String label, int ignored) {
        this(label);
        pinned = true;
    }

    public AccessibilityKey(String label, boolean pinned, BinaryFunction semantics) {
        this(label, semantics);
        this.pinned = pinned;
    }
}
