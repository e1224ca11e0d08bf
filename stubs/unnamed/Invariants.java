/* Stand-in for Kotlin's internal failures: a NaN rounding and a when without a matching branch. */
package unnamed;

public final class Invariants {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
