/* Stand-in for Jetpack Compose's Modifier: this host lays nothing out, so a modifier carries nothing. */
package unnamed;

public interface UiModifier {
}
