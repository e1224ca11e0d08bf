/* Stand-in for Jetpack Compose material's Typography (the styles called). */
package unnamed;

public final class TypeScale {
    public final TextAppearance caption = new TextAppearance();
}
