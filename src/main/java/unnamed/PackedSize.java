package unnamed;

/**
 * A size packed into a long: the width's float bits in the high 32 bits and
 * the height's in the low 32 bits.
 */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long first, long second) {
        return first == second;
    }

    // Smaller of the absolute width and height.
    public static final float getMinDimension(long $this) {
        // The high word is shifted down before masking, so width and height use the same 31-bit
        // mask.
        return Math.min(Float.intBitsToFloat((int) ($this >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) ($this & 0x7fffffffL)));
    }

    // True for the unspecified size or when either dimension is not positive.
    public static final boolean isEmpty(long $this) {
        // The non-short-circuit | decodes both floats even for the unspecified value. NaN
        // dimensions compare false and do not count as empty.
        return $this == 9205357640488583168L | Float.intBitsToFloat((int) ($this >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) ($this & 0xffffffffL)) <= 0.0F;
    }

    public static String asString(long $this) {
        // The unspecified value prints as Size.Unspecified rather than decoding its bits.
        if ($this != 9205357640488583168L) {
            return "Size(" + Helpers.formatFloat(Float.intBitsToFloat((int) ($this >> 32))) + ", "
                    + Helpers.formatFloat(Float.intBitsToFloat((int) ($this & 0xffffffffL))) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares raw bits, so sizes with 0.0 and -0.0 are not equal.
        if (other instanceof PackedSize) {
            long otherValue = ((PackedSize) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return asString(this.packedValue);
    }
}
