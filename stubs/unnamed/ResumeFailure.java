/* Stand-in for kotlinx.coroutines' AbortFlowException: stops a collection, naming its owner. */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResumeFailure extends CancellationException {
    public final transient Object owner;

    public ResumeFailure(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
