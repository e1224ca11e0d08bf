/* Stand-in for Compose's MonotonicFrameClock: t gives the clock of a coroutine context, c waits
 * for the next frame (16 ms) with a frame callback. */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

public final class MonotonicFrameClock {
    private static final MonotonicFrameClock CLOCK = new MonotonicFrameClock();

    public static MonotonicFrameClock t(CoroutineContext context) {
        return CLOCK;
    }

    public Object c(FrameCallback callback, RawContinuation completion) {
        return DelayKt.delay(16, RawContinuation.continuation(completion));
    }
}
