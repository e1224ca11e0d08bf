/* Join to the Kotlin standard library: kotlin's Function0 as the bundled code names it. */
package unnamed;

public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
}
