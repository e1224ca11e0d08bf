/* Stand-in for Jetpack Compose's write of a node's composite key hash; this host has no layout
 * nodes to update. */
package unnamed;

public final class KeyHashes {
    public static void apply(int hash, Composer composer, int value, NodeSetter setter) {
    }
}
