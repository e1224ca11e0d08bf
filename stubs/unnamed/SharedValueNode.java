/* Stand-in for a Jetpack Compose modifier node that shares a value with its subtree. */
package unnamed;

public class SharedValueNode implements TraversalNode {
    public SharedValue s;
    public SharedValue r;

    /** Called when r changed; this host has nothing to invalidate. */
    public void L0() {
    }
}
