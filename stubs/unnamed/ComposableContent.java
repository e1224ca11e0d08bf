/* Stand-in for Jetpack Compose's ComposableLambda: content composed by invoke(composer, changed). */
package unnamed;

public interface ComposableContent extends BinaryFunction {
}
