/* Stand-in for Compose material's SliderState as a flow collector updates it. */
package unnamed;

public class SliderState {
    public float value;

    public void applyValue(float value) {
        this.value = value;
    }
}
