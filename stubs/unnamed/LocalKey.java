/* Stand-in for Compose's CompositionLocal: this host provides only the default value. */
package unnamed;

public class LocalKey<T> {
    public final T defaultValue;

    public LocalKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Takes its default from a factory, read once here. */
    @SuppressWarnings("unchecked")
    public LocalKey(NullaryFunction defaultFactory, byte kind) {
        this((T) defaultFactory.invoke());
    }
}
