/* Join to the Kotlin standard library: kotlin.Unit as the bundled code names it. */
package unnamed;

public final class wo1 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
