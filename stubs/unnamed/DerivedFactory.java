/* Stand-in for Jetpack Compose's derivedStateOf. */
package unnamed;

public final class DerivedFactory {
    public static DerivedValue derive(NullaryFunction calculation) {
        return new DerivedValue(calculation);
    }
}
