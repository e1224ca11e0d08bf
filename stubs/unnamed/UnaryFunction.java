/* Join to the Kotlin standard library: kotlin's Function1 as the bundled code names it. */
package unnamed;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
