/* Stand-in for Jetpack Compose's materializeModifier. */
package unnamed;

public final class ModifierTools {
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }
}
