/*
 * Routes one composition call to one of five composable blocks chosen by mode, passing the
 * captured state, content and flags plus the Composer from the first argument. Modes 0 to 3 pick
 * primaryBlock, secondaryBlock, panel and contentBlock, and any other mode value falls through to
 * wrappedBlock. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableDispatcher implements BinaryFunction {
    public final byte mode;
    public final ModifierValue state;
    public final ComposableContent modifier;
    public final int flags;

    public ComposableDispatcher(ModifierValue state, ComposableContent modifier, int flags, byte mode) {
        this.mode = mode;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte mode = this.mode;
        Object result = Unit.INSTANCE;
        int flags = this.flags;
        ComposableContent modifier = this.modifier;
        ModifierValue state = this.state;
        Composer composer = (Composer) p1;

        switch (mode) {
            case 0: {
                // Each branch sets bit 0 of the stored flags before converting them with
                // changedFlags, so stored flags of 6 are passed in as 7.
                ContainerBlocks.primaryBlock(state, modifier, composer, ComposeSupport.changedFlags(flags | 1));
                return result;
            }
            case 1: {
                ContainerBlocks.secondaryBlock(state, modifier, composer, ComposeSupport.changedFlags(flags | 1));
                return result;
            }
            case 2: {
                PanelBlocks.panel(state, modifier, composer, ComposeSupport.changedFlags(flags | 1));
                return result;
            }
            case 3: {
                RowBlocks.contentBlock(state, modifier, composer, ComposeSupport.changedFlags(flags | 1));
                return result;
            }
        }

        RowBlocks.wrappedBlock(state, modifier, composer, ComposeSupport.changedFlags(flags | 1));
        return result;
    }
}
