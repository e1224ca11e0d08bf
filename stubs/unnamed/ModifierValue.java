/* Stand-in for Jetpack Compose's Modifier as composed content receives it. */
package unnamed;

public class ModifierValue {
}
