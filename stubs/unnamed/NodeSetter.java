/* Stand-in for one of Jetpack Compose's ComposeUiNode setters (SetMeasurePolicy and the like). */
package unnamed;

public final class NodeSetter {
    public final String name;

    public NodeSetter(String name) {
        this.name = name;
    }
}
