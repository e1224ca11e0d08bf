/* Stand-in for Compose's MonotonicFrameClock: t gives the clock of a coroutine context, c waits
 * for the next frame (16 ms) with a frame callback. */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

public final class aj {
    private static final aj CLOCK = new aj();

    public static aj t(CoroutineContext context) {
        return CLOCK;
    }

    public Object c(aw callback, fo completion) {
        return DelayKt.delay(16, fo.continuation(completion));
    }
}
