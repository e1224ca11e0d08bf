/* Join to the Kotlin standard library: kotlin's Function2 as the bundled code names it. */
package unnamed;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
