/* Stand-in for Jetpack Compose's ComposeUiNode setters and the TopStart alignment. */
package unnamed;

public final class NodeSlots {
    public static final Object topStart = new Object();
    public static final NodeSetter setPolicy = new NodeSetter("measurePolicy");
    public static final NodeSetter setLocals = new NodeSetter("locals");
    public static final NodeSetter setKeyHash = new NodeSetter("compositeKeyHash");
    public static final NodeSetter setModifier = new NodeSetter("modifier");
}
