/*
 * Measures every child with the same constraints, sizes the layout to the widest and tallest
 * child, and publishes that size into the SizeHolder's mutable value. The four intrinsic and
 * preferred queries return the largest value any child reports, or 0 when there are no children.
 * The changed flag links the passes: once a lookahead measure has published a size, ordinary
 * measure passes stop writing it, so the lookahead size stays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SizeTrackingMeasurePolicy implements LayoutMeasurePolicy {
    /**
     * False until the first lookahead measure; this class never sets it back to false.
     */
    public boolean changed;
    public final SizeHolder sizeOwner;

    public SizeTrackingMeasurePolicy(SizeHolder initialSize) {
        this.sizeOwner = initialSize;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsic, List nodeList, int width) {
        if (nodeList.isEmpty()) {
            return 0;
        }
        // The first child seeds the maximum, and the loop compares children 1 through size minus
        // 1. With one child the loop body never runs.
        int maxHeight = ((MeasurableChild) nodeList.get(0)).maxIntrinsicHeight(width);
        int idx = 1;
        int last = nodeList.size() - 1;
        if (1 <= last) {
            do {
                int childHeight = ((MeasurableChild) nodeList.get(idx)).maxIntrinsicHeight(width);
                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
                if (idx == last) {
                    break;
                }
                idx++;
            } while (true);
        }
        return maxHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsic, List nodeList, int height) {
        if (nodeList.isEmpty()) {
            return 0;
        }
        // Uses the same scan over widths at the given height, so widths 40, 70 and 55 give 70.
        int maxWidth = ((MeasurableChild) nodeList.get(0)).maxIntrinsicWidth(height);
        int idx = 1;
        int last = nodeList.size() - 1;
        if (1 <= last) {
            do {
                int childWidth = ((MeasurableChild) nodeList.get(idx)).maxIntrinsicWidth(height);
                if (childWidth > maxWidth) {
                    maxWidth = childWidth;
                }
                if (idx == last) {
                    break;
                }
                idx++;
            } while (true);
        }
        return maxWidth;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measure, List nodeList, long constraints) {
        MutableValue size = sizeOwner.size;
        // Every child is measured with the unmodified constraints, so no child is narrowed by its
        // siblings.
        ArrayList placeables = new ArrayList(nodeList.size());
        int maxWidth = 0;
        int maxHeight = 0;
        for (int idx = 0, size2 = nodeList.size(); idx < size2; idx++) {
            MeasurableChild next = (MeasurableChild) nodeList.get(idx);
            MeasuredChild placeable = next.measure(constraints);
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            placeables.add(placeable);
        }
        // The size is packed with the width in the high 32 bits and the height in the low 32 bits.
        if (measure.isLookahead()) {
            changed = true;
            size.setValue(new PackedSize(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        } else if (!changed) {
            size.setValue(new PackedSize(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        }
        PlaceChildren callback = new PlaceChildren(placeables, (byte) 0);
        // The layout takes the same maximum width and height with an empty map, and PlaceChildren
        // receives the measured children in input order.
        return measure.layout(maxWidth, maxHeight, EmptyMap.INSTANCE, callback);
    }

    @Override
    public final int maxPreferredHeight(IntrinsicScope intrinsic, List nodeList, int width) {
        if (nodeList.isEmpty()) {
            return 0;
        }
        // Preferred sizes use the same scan as the intrinsic sizes and return 0 for an empty list.
        int maxHeight = ((MeasurableChild) nodeList.get(0)).maxPreferredHeight(width);
        int idx = 1;
        int last = nodeList.size() - 1;
        if (1 <= last) {
            do {
                int childHeight = ((MeasurableChild) nodeList.get(idx)).maxPreferredHeight(width);
                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
                if (idx == last) {
                    break;
                }
                idx++;
            } while (true);
        }
        return maxHeight;
    }

    @Override
    public final int maxPreferredWidth(IntrinsicScope intrinsic, List nodeList, int height) {
        if (nodeList.isEmpty()) {
            return 0;
        }
        int maxWidth = ((MeasurableChild) nodeList.get(0)).maxPreferredWidth(height);
        int idx = 1;
        int last = nodeList.size() - 1;
        if (1 <= last) {
            do {
                int childWidth = ((MeasurableChild) nodeList.get(idx)).maxPreferredWidth(height);
                if (childWidth > maxWidth) {
                    maxWidth = childWidth;
                }
                if (idx == last) {
                    break;
                }
                idx++;
            } while (true);
        }
        return maxWidth;
    }
}
