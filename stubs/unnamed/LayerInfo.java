/* Stand-in for a Compose layer's z ordering: elevation, then draw order. */
package unnamed;

public interface LayerInfo {
    float elevation();

    int drawOrder();
}
