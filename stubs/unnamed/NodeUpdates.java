/* Stand-in for Jetpack Compose's Updater.set and the composite-key update of a layout node; a
 * group node here keeps none of these values. */
package unnamed;

public final class NodeUpdates {
    public static void set(Object setter, Composer composer, Object value) {
    }

    public static void commitKey(Composer composer) {
    }
}
