/*
 * Builds a new DetectorConfig from the service's latest settings snapshot on every get. A settings
 * change therefore shows up on the next read without rebuilding anything.
 */
package unnamed;

import com.daltator.smokebomb.service.ArmedService;

/** Supplies the armed service's current press timing as a DetectorConfig. */
public final class ServiceEvents implements ValueSupplier {
    public final ArmedService service;
    public final byte kind;

    public ServiceEvents(ArmedService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        FakeCallSettings settings = service.gate;
        // The int millisecond settings widen to the Long fields.
        return new DetectorConfig(settings.pressGapMs, settings.pressWindowMs, settings.tripleCancel);
    }
}
