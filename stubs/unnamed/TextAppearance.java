/* Stand-in for Jetpack Compose's TextStyle; this host does not style text. */
package unnamed;

public final class TextAppearance {
}
