/* Stand-in for Jetpack Compose's Placeable. */
package unnamed;

public class MeasuredChild {
    public int width;
    public int height;
}
