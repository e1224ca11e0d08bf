/* Stand-in for a bundled Compose material composable with many parameters; this host draws
 * nothing. */
package unnamed;

public final class ContentRenderer {
    public static void render(String label, UnaryFunction content, ModifierValue modifier, boolean enabled,
            ShapeValue shape, ColorSet colors, TypeStyle typography, boolean active, int level, int expanded,
            InsetValues insets, UnaryFunction trailing, LayoutSpec layout, MotionSpec motion,
            ComposableContent extra, Composer composer, int changed) {
    }
}
