/* Stand-in for two bundled Compose container composables; this host draws nothing. */
package unnamed;

public final class ContainerBlocks {
    public static void primaryBlock(ModifierValue state, ComposableContent content, Composer composer, int changed) {
    }

    public static void secondaryBlock(ModifierValue state, ComposableContent content, Composer composer, int changed) {
    }
}
