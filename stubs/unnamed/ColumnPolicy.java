/* Stand-in for Jetpack Compose's column MeasurePolicy; this host measures nothing. */
package unnamed;

public final class ColumnPolicy {
}
