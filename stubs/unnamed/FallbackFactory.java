/* Stand-in for a bundled CompositionLocal default factory; provides no value. */
package unnamed;

public final class FallbackFactory implements NullaryFunction {
    public static final FallbackFactory INSTANCE = new FallbackFactory();

    @Override
    public Object invoke() {
        return null;
    }
}
