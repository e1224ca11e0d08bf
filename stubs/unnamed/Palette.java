/* Stand-in for Jetpack Compose material's ColorScheme (the colors called), as ARGB. */
package unnamed;

public final class Palette {
    public final long mutedText = 0xFF757575L;
}
