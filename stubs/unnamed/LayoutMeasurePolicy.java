/* Stand-in for Jetpack Compose's MeasurePolicy. */
package unnamed;

import java.util.List;

/**
 * Compose's MeasurePolicy gives intrinsics default bodies; here implementers must write all.
 */
public interface LayoutMeasurePolicy {
    MeasureOutcome measure(MeasuringScope scope, List measurables, long constraints);

    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int maxPreferredHeight(IntrinsicScope scope, List measurables, int width);

    int maxPreferredWidth(IntrinsicScope scope, List measurables, int height);
}
