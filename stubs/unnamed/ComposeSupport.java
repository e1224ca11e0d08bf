/* Stand-in for Compose runtime helpers the bundled code calls. continueSuspended is a compiled
 * suspend function re-entered with its SuspendingContinuation: it rethrows a failed result and
 * finishes. */
package unnamed;

public final class ComposeSupport {
    public static Object continueSuspended(OwnerState state, qb1 flow, OwnerSource source, Object value, fo completion) {
        if (completion instanceof SuspendingContinuation) {
            nk.O(((SuspendingContinuation) completion).result);
        }
        return wo1.a;
    }

    public static int changedFlags(int flags) {
        return flags | 1;
    }
}
