/* Stand-in for Jetpack Compose's Alignment.Start and the ComposeUiNode setters a layout node is
 * updated with; here they are only names. */
package unnamed;

public final class LayoutKeys {
    public static final Object START = "start";
    public static final Object SET_POLICY = "policy";
    public static final Object SET_LOCALS = "locals";
    public static final Object SET_KEY = "key";
    public static final Object SET_MODIFIER = "modifier";
}
