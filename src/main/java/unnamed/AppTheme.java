package unnamed;

/** The app's theme. This host draws no colors, so it only composes the content. */
public final class AppTheme {
    public static void render(boolean dark, BinaryFunction content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
