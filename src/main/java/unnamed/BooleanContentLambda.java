/*
 * Adapts a stored flag and two content pieces into a two-argument callable: given a Composer as
 * the first argument, it renders them through ToggleRows.InCallToggleRow and returns Unit,
 * ignoring the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class BooleanContentLambda implements BinaryFunction {
    public final boolean enabled;
    public final ComposableContent first;
    public final ComposableContent second;

    public BooleanContentLambda(boolean enabled, ComposableContent first, ComposableContent second, int flags) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposeSupport.changedFlags(433);
        ToggleRows.InCallToggleRow(this.enabled, this.first, this.second, composer, changed);
        return Unit.INSTANCE;
    }
}
