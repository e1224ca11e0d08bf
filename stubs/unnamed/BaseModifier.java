/* Stand-in for Jetpack Compose's Modifier companion, the empty modifier chains start from. */
package unnamed;

public final class BaseModifier implements UiModifier {
    public static final BaseModifier instance = new BaseModifier();
    public static final BaseModifier INSTANCE = instance;
}
