/*
 * Keeps an int in a mutable value made by StateFactory, starting at initial.
 */
package unnamed;

public final class IntStateHolder implements IntStateSource {
    public final MutableValue countState;

    public IntStateHolder(int initial) {
        this.countState = StateFactory.create(new IntValue(initial));
    }
}
