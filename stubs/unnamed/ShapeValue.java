/* Stand-in for Jetpack Compose's Shape. */
package unnamed;

public class ShapeValue {
}
