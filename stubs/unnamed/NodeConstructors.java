/* Stand-in for Jetpack Compose's ComposeUiNode.Constructor; the Composer makes the group nodes. */
package unnamed;

public final class NodeConstructors {
    public static final Object DEFAULT = new Object();
}
