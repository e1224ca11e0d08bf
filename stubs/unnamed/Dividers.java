/* Stand-in for Jetpack Compose material's HorizontalDivider; a line draws nothing here. */
package unnamed;

public final class Dividers {
    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    }
}
