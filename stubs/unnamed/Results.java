/* Stand-in for kotlin.Result.exceptionOrNull on a result held as Object. */
package unnamed;

public final class Results {
    public static Throwable exceptionOf(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
