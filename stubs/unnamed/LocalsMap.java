/* Stand-in for Compose's CompositionLocalMap; this host keeps no locals of its own. */
package unnamed;

public class LocalsMap {
    public static final LocalsMap EMPTY = new LocalsMap();
}
