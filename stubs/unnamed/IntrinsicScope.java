/* Stand-in for Jetpack Compose's IntrinsicMeasureScope. */
package unnamed;

public interface IntrinsicScope {
}
