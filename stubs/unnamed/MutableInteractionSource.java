/* Stand-in for Compose foundation's MutableInteractionSource: a emits an interaction (a suspend
 * call in compiled form, taking its continuation). */
package unnamed;

public interface MutableInteractionSource {
    Object a(Object interaction, RawContinuation completion);
}
