/* Stand-in for Jetpack Compose's State holding an Int. */
package unnamed;

public interface IntStateRef {
    Object getValue();
}
