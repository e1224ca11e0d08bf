/* Stand-in for a bundled Compose panel composable; this host draws nothing. */
package unnamed;

public final class PanelBlocks {
    public static void panel(ModifierValue state, ComposableContent content, Composer composer, int changed) {
    }
}
