/* Stand-in for Compose's MotionDurationScale lookup: h gives the scale of a coroutine context,
 * here always the default 1. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class MotionDurationScale {
    public static float h(CoroutineContext context) {
        return 1f;
    }
}
