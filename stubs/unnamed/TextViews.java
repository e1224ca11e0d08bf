/* Stand-in for Jetpack Compose material's Text: records a "text" node; styling is ignored. */
package unnamed;

public final class TextViews {
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextAppearance style, Composer composer, int changed, int changed1,
            int defaults) {
        composer.add(new UiNode("text", text));
    }
}
