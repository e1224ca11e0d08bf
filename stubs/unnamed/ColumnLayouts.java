/* Stand-in for Jetpack Compose's columnMeasurePolicy. */
package unnamed;

/**
 * One shared policy; arguments ignored.
 */
public final class ColumnLayouts {
    private static final ColumnPolicy POLICY = new ColumnPolicy();

    public static ColumnPolicy policy(Object arrangement, Object alignment, Composer composer, int changed) {
        return POLICY;
    }
}
