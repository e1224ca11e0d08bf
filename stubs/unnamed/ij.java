/* Join to kotlinx.coroutines: y is delay(timeMillis). */
package unnamed;

import kotlinx.coroutines.DelayKt;

public final class ij {
    public static Object y(long timeMillis, fo completion) {
        return DelayKt.delay(timeMillis, fo.continuation(completion));
    }
}
