/* Join to the Kotlin standard library: kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class np {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
