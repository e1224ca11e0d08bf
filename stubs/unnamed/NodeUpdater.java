/* Stand-in for Jetpack Compose's Updater.set; this host has no layout nodes to update. */
package unnamed;

public final class NodeUpdater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
    }
}
