/* Stand-in for Compose text's TextRange: start in the high 32 bits, end in the low 32 bits. */
package unnamed;

public final class PackedRange {
    public static final int NONE = -1;

    public final long packedValue;

    public PackedRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean sameAs(long range, PackedRange other) {
        return other != null && other.packedValue == range;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
