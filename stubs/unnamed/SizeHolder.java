/* Stand-in for the bundled Compose object that publishes a measured size as state. */
package unnamed;

public class SizeHolder {
    public final MutableValue size = new MutableValue(null);
}
