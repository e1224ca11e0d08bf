/* Stand-in for Jetpack Compose foundation's verticalScroll and rememberScrollState: nothing scrolls
 * here, every node is on the tree. */
package unnamed;

public final class CoreBuilders {
    private static final Object SCROLL = new Object();

    public static UiModifier verticalScroll(UiModifier modifier, Object scrollState) {
        return modifier;
    }

    public static Object rememberScroll(Composer composer) {
        return SCROLL;
    }

    /** kotlinx.coroutines' Channel(); the mask marks the parameters left at their defaults. */
    public static SignalChannel newChannel(int capacity, int defaultsMask, Object onUndelivered) {
        return new SignalChannel(kotlinx.coroutines.channels.ChannelKt.Channel(capacity,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }
}
