/* Stand-in for a bundled library base class that the compiled code also used as a holder of
 * static helpers: an int clamp, and Compose's modifier materializing. */
package unnamed;

public class ChainBase {
    public static int coerceIn(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static ModifierValue materialize(Composer composer, BaseModifier modifier) {
        return new ModifierValue();
    }
}
