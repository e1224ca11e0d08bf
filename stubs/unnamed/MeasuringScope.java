/* Stand-in for Jetpack Compose's MeasureScope. */
package unnamed;

import java.util.Map;

public interface MeasuringScope {
    boolean isLookahead();

    MeasureOutcome layout(int width, int height, Map alignmentLines, PlaceChildren placement);
}
