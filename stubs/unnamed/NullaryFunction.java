/* Join to the Kotlin standard library: kotlin's Function0 as the bundled code names it. */
package unnamed;

public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
    /** The bundled code writes invoke as pickItem: a class overrides one of the two. */
    @Override
    default Object invoke() {
        return pickItem();
    }

    default Object pickItem() {
        return invoke();
    }
}
