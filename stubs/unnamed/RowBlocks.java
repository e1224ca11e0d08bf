/* Stand-in for two bundled Compose row composables; this host draws nothing. */
package unnamed;

public final class RowBlocks {
    public static void contentBlock(ModifierValue state, ComposableContent content, Composer composer, int changed) {
    }

    public static void wrappedBlock(ModifierValue state, ComposableContent content, Composer composer, int changed) {
    }
}
