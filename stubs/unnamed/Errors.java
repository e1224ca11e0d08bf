/* Stand-in for Kotlin's failure of a when without a matching branch. */
package unnamed;

public final class Errors {
    public static void noBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
