/* Stand-in for Jetpack Compose's MeasureResult. */
package unnamed;

public interface MeasureOutcome {
}
