/* Stand-in for Jetpack Compose material's LocalColorScheme. */
package unnamed;

public final class PaletteLocals {
    public static final LocalKey<Palette> CURRENT = new LocalKey<>(new Palette());
}
