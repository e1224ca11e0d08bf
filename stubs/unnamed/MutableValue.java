/* Stand-in for Jetpack Compose's MutableState. */
package unnamed;

public class MutableValue {
    public Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
