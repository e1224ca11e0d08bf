/* Stand-in for Jetpack Compose's size modifiers (fillMaxSize, height); they do nothing here. */
package unnamed;

public final class Sizing {
    public static final UiModifier FILL_SIZE = BaseModifier.INSTANCE;

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }
}
