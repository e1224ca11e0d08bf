/* Join to kotlinx.coroutines' delay(timeMillis), called with an explicit continuation. */
package unnamed;

import kotlinx.coroutines.DelayKt;

public final class Delays {
    public static Object delay(long timeMillis, RawContinuation completion) {
        return DelayKt.delay(timeMillis, RawContinuation.continuation(completion));
    }
}
