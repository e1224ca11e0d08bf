/* Stand-in for Jetpack Compose's Spacer; it takes no room here. */
package unnamed;

public final class Spacers {
    public static void spacer(Composer composer, UiModifier modifier) {
    }
}
