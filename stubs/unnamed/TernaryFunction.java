/* Join to the Kotlin standard library: kotlin's Function3 as the bundled code names it. */
package unnamed;

public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
