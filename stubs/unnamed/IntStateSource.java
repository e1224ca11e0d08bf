/* Stand-in for Jetpack Compose's IntState. */
package unnamed;

public interface IntStateSource {
}
