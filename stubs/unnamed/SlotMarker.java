/* Stand-in for the type of Compose's empty-slot marker. */
package unnamed;

public final class SlotMarker {
}
