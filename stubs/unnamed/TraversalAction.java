/* Stand-in for Jetpack Compose's TraversableNode.TraverseDescendantsAction. */
package unnamed;

public enum TraversalAction {
    SkipSubtreeAndContinueTraversal
}
