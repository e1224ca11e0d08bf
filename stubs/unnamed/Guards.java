/* Stand-in: Kotlin's lateinit check under the name tag 1 of TaggedContinuation uses. */
package unnamed;

public final class Guards {
    public static void uninitialized(String name) {
        Checks.throwUninitialized(name);
    }
}
