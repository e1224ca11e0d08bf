/* Stand-in for a bundled Compose item sorted by layer and index. */
package unnamed;

public class OrderedItem {
    public LayerInfo layer;
    public int index;
}
