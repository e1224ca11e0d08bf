/* Stand-in for Jetpack Compose's padding modifiers; they do nothing here. */
package unnamed;

public final class Paddings {
    public static UiModifier padding(UiModifier modifier, InsetValues insets) {
        return modifier;
    }

    /** padding(start, top, end, bottom) with defaults: the int is the default-argument mask. */
    public static UiModifier paddingDefaults(UiModifier modifier, float start, float top, float end, int defaults) {
        return modifier;
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return modifier;
    }
}
