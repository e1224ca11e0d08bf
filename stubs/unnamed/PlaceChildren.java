/* Stand-in for the bundled Compose lambda that places measured children in order. */
package unnamed;

import java.util.List;

public final class PlaceChildren {
    public final List placeables;
    public final byte kind;

    public PlaceChildren(List placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }
}
