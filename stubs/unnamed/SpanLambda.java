/* Stand-in for the bundled lambda that builds a text span's shader; this host makes none. */
package unnamed;

public final class SpanLambda implements NullaryFunction {
    public final Object owner;
    public final byte kind;

    public SpanLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
