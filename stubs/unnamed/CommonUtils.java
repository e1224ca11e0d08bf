/* Stand-in for Kotlin's string and hash helpers as the compiled code calls them. */
package unnamed;

public final class CommonUtils {
    public static String joinParts(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** One step of a data class hash: (hash + value) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
