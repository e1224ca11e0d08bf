/* Stand-in for Jetpack Compose's PaddingValues. */
package unnamed;

public final class InsetValues {
    public static final InsetValues NONE = new InsetValues();
}
