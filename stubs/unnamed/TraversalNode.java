/* Stand-in for Jetpack Compose's TraversableNode. */
package unnamed;

public interface TraversalNode {
}
