/* Stand-in for a bundled CompositionLocal default factory; provides no value. */
package unnamed;

public final class DefaultSupplier implements NullaryFunction {
    public final byte kind;

    public DefaultSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
