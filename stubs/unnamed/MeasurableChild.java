/* Stand-in for Jetpack Compose's Measurable. */
package unnamed;

/**
 * Lacks the parentData of Compose's Measurable.
 */
public interface MeasurableChild {
    MeasuredChild measure(long constraints);

    int maxIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    int maxPreferredHeight(int width);

    int maxPreferredWidth(int height);
}
