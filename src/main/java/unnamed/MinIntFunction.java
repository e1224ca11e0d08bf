/*
 * Wraps Math.min on two int values as a reusable two-argument function reference, with MIN as the
 * shared instance; for example, invoke(7, 3) returns 3.
 */
package unnamed;

public final class MinIntFunction extends FunctionReference implements BinaryFunction {
    public static final MinIntFunction MIN;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Math.min(((Number) p1).intValue(), ((Number) p2).intValue());
    }

    static {
        MIN = new MinIntFunction(2, MathFunctions.class, "min", "min(II)I", 1);
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
