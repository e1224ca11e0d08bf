/* Stand-in for a bundled flow that waits for a job before it goes on. */
package unnamed;

import kotlin.coroutines.Continuation;

public class SuspendingFlow {
    public JobHandle job;

    /** Nothing to wait for here: returns at once. */
    public Object awaitResult(boolean suspend, Continuation completion) {
        return kotlin.Unit.INSTANCE;
    }
}
