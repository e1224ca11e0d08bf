/* Stand-in for Compose runtime helpers the bundled code calls. continueSuspended is a compiled
 * suspend function re-entered with its SuspendingContinuation: it rethrows a failed result and
 * finishes. */
package unnamed;

import kotlin.Unit;

public final class ComposeSupport {
    public static Object continueSuspended(OwnerState state, OwnerFlow flow, OwnerSource source, Object value, RawContinuation completion) {
        if (completion instanceof SuspendingContinuation) {
            Results.throwOnFailure(((SuspendingContinuation) completion).result);
        }
        return Unit.INSTANCE;
    }

    public static int changedFlags(int flags) {
        return flags | 1;
    }
}
