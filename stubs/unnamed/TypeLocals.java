/* Stand-in for Jetpack Compose material's LocalTypography. */
package unnamed;

public final class TypeLocals {
    public static final LocalKey<TypeScale> CURRENT = new LocalKey<>(new TypeScale());
}
