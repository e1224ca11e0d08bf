/* Stand-in for Jetpack Compose's TextStyle. */
package unnamed;

public class TypeStyle {
}
