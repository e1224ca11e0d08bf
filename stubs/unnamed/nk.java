/* Joins to the Kotlin runtime helpers the bundled code calls: O is Result.throwOnFailure, D is
 * kotlinx.coroutines' CoroutineScope.isActive. */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class nk {
    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static boolean D(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
