/* Stand-in for the Kotlin standard library's ContinuationImpl: r is invokeSuspend, and its
 * outcome (unless it suspended) goes on to the completion. */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ContinuationImpl implements RawContinuation {
    private final RawContinuation completion;

    public ContinuationImpl(RawContinuation completion) {
        this.completion = completion;
    }

    public abstract Object r(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = r(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        completion.resumeWith(outcome);
    }
}
