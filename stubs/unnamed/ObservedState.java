/* Stand-in for Jetpack Compose's State: a value composition reads. */
package unnamed;

public interface ObservedState {
    Object getValue();
}
