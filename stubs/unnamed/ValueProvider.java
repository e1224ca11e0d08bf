/* Stand-in for Jetpack Compose's State as a value provider. */
package unnamed;

public interface ValueProvider {
}
