/*
 * Orders OrderedItem values by asking a wrapped comparator first and breaking its ties. With kind
 * 0, ties fall back to the layer's elevation and then its draw order. With any other kind, the
 * delegate is cast to ChainedComparator and ties fall back to the items' index.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final byte kind;
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator, byte kind) {
        this.kind = kind;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        byte kind = this.kind;
        Comparator delegate = this.delegate;
        int compared;
        switch (kind) {
            case 0: {
                compared = delegate.compare(a, b);
                if (compared == 0) {
                    LayerInfo elevA = ((OrderedItem) a).layer;
                    LayerInfo elevB = ((OrderedItem) b).layer;
                    // Elevation decides first; draw order is consulted only when both elevations
                    // are exactly equal.
                    compared = elevA.elevation() == elevB.elevation()
                            ? Checks.compareInts(elevA.drawOrder(), elevB.drawOrder())
                            : Float.compare(elevA.elevation(), elevB.elevation());
                }
                return compared;
            }
        }

        compared = ((ChainedComparator) delegate).compare(a, b);
        if (compared == 0) {
            compared = ((Comparable) Integer.valueOf(((OrderedItem) a).index))
                    .compareTo((Object) Integer.valueOf(((OrderedItem) b).index));
        }

        return compared;
    }
}
