/*
 * Marks an item over the offsets start to end with a string tag. Equality and hashing both use all
 * four fields, so equal ranges hash alike.
 */
package unnamed;

public final class Range {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // The check runs after the fields are set. A start equal to end, such as 4 to 4, is
        // allowed, while 5 to 4 is reported through Checks.fail.
        if (!(start <= end)) {
            Checks.fail("Reversed range is not supported");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Range)) {
            return false;
        }
        Range that = (Range) other;
        if (!SharedUi.areEqual(this.item, that.item)) {
            return false;
        }
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return SharedUi.areEqual(this.tag, that.tag);
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item counts as hash 0. Start and end are then folded in with 31, and the tag's
        // hash is added last.
        int hash = obj == null ? 0 : obj.hashCode();
        hash = CommonUtils.hashStep(this.start, hash * 31, 31);
        hash = CommonUtils.hashStep(this.end, hash, 31);
        return this.tag.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    public Range(int start, int end, Object item) {
        // Takes its arguments in a different order from the main constructor and passes an empty
        // tag.
        this(item, start, end, "");
    }
}
