/* Stand-in for the Kotlin runtime's failure helper: g throws an IllegalStateException. */
package unnamed;

public final class va {
    public static void g(String message) {
        throw new IllegalStateException(message);
    }
}
