/* Stand-in for the Kotlin standard library's Continuation as compiled code calls it: a coroutine
 * frame that has a context and is resumed with a raw value or a Result failure.
 * continuation(f) hands it on to kotlin.coroutines.Continuation for served suspend functions. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface RawContinuation {
    CoroutineContext getContext();

    void resumeWith(Object result);

    static <T> Continuation<T> continuation(RawContinuation target) {
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
