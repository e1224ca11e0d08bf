/* Joins to kotlin.Result's helpers on a result held as Object: throwOnFailure, and a stand-in for
 * exceptionOrNull. */
package unnamed;

import kotlin.ResultKt;

public final class Results {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
