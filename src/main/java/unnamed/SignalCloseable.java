/*
 * Turns each close call into a Unit offered to a channel that is created when the object is
 * constructed.
 */
package unnamed;

import kotlin.Unit;

public final class SignalCloseable implements CloseHandle {
    public final SessionOwner owner;
    public final SignalChannel signals;

    public SignalCloseable(SessionOwner owner) {
        this.owner = owner;
        this.signals = CoreBuilders.newChannel(0, 7, null);
    }

    @Override
    public final void close() {
        signals.offer(Unit.INSTANCE);
    }
}
