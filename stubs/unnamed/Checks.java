/* Stand-in for Kotlin's Intrinsics and precondition helpers as the bundled code calls them. */
package unnamed;

public final class Checks {
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }
}
