/* Stand-in for Jetpack Compose's MutableState as a flow collector writes it. */
package unnamed;

public interface StateSink {
    void setValue(Object value);
}
