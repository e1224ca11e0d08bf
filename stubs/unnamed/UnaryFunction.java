/* Join to the Kotlin standard library: kotlin's Function1 as the bundled code names it. */
package unnamed;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    /** The bundled code writes invoke as visit: a class overrides one of the two. */
    @Override
    default Object invoke(Object p1) {
        return visit(p1);
    }

    default Object visit(Object p1) {
        return invoke(p1);
    }
}
