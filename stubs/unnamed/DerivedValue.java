/* Stand-in for Jetpack Compose's derivedStateOf state: computes its value on each read. */
package unnamed;

public class DerivedValue {
    public final NullaryFunction calculation;

    public DerivedValue(NullaryFunction calculation) {
        this.calculation = calculation;
    }

    public Object getValue() {
        return calculation.invoke();
    }
}
