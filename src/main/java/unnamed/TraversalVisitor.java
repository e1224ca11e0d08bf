/*
 * Visits traversal nodes for an owner SharedValueNode and, depending on mode, pushes the owner's
 * shared value into each node or pulls a node's value into the owner.
 */
package unnamed;

public final class TraversalVisitor implements UnaryFunction {
    public final byte mode;
    public final SharedValueNode owner;

    public TraversalVisitor(SharedValueNode owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        SharedValueNode owner = this.owner;
        TraversalNode node = (TraversalNode) value;
        boolean result;

        // Mode 0 copies owner.s into each visited SharedValueNode, calls L0() only when the value
        // changed, and skips that node's subtree.
        switch (mode) {
            case 0: {
                // getClass() makes a null node fail with a NullPointerException before the cast.
                node.getClass();
                SharedValueNode target = (SharedValueNode) node;
                SharedValue shared = owner.s;
                if (!Checks.areEqual(target.r, shared)) {
                    target.r = shared;
                    target.L0();
                }

                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            default: {
                node.getClass();
                // Any mode other than 0 copies the visited node's s into owner.r without comparing
                // it, and returns Boolean false instead of a TraversalAction.
                owner.r = ((SharedValueNode) node).s;
                result = false;
                return result;
            }
        }
    }
}
