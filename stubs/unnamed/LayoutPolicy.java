/* Stand-in for Jetpack Compose's MeasurePolicy of a layout node. */
package unnamed;

public class LayoutPolicy {
}
