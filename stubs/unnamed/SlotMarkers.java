/* Stand-in for Compose's Composer.Empty: the value of a slot nothing has written yet. */
package unnamed;

public final class SlotMarkers {
    public static final SlotMarker EMPTY = new SlotMarker();
}
