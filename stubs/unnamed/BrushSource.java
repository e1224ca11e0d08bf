/* Stand-in for Jetpack Compose's ShaderBrush. */
package unnamed;

public class BrushSource {
}
