/*
 * Dispatches one settings edit by kind: 6 is the ring mode, 7 the ring length, 8 vibration and 9
 * the triple-press cancel switch. The value is cast to the matching type and passed to
 * SettingsCallbacks.
 */
package unnamed;

import kotlin.Unit;

/** A settings edit as a one-argument callback; kind picks the setting. */
public final class SettingsAction implements UnaryFunction {
    public final SettingsCallbacks callbacks;
    public final byte kind;

    public SettingsAction(SettingsCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 6:
                callbacks.setRingMode((RingMode) value);
                break;
            case 7:
                // Any Number is accepted here; setRingLength clamps its int value to 5 through 300
                // seconds.
                callbacks.setRingLength(((Number) value).intValue());
                break;
            case 8:
                callbacks.setVibrate((Boolean) value);
                break;
            case 9:
                callbacks.setTripleCancel((Boolean) value);
                break;
            default:
                // Kinds outside 6 through 9 throw instead of being ignored.
                throw new IllegalStateException("unknown settings action " + kind);
        }
        return Unit.INSTANCE;
    }
}
