/* Stand-in for a bundled CompositionLocal default factory; provides no value. */
package unnamed;

public final class DefaultFactory implements NullaryFunction {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
