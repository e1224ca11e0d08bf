/* Stand-in for Jetpack Compose's mutableStateOf. */
package unnamed;

/**
 * Plain holders, unlike Compose's snapshot-tracked state.
 */
public final class StateFactory {
    public static MutableValue mutable(Object initial) {
        return new MutableValue(initial);
    }

    public static MutableValue create(Object initial) {
        return new MutableValue(initial);
    }
}
