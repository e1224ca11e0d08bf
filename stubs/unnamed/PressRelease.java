/* Stand-in for Compose foundation's PressInteraction.Release of a press. */
package unnamed;

public final class PressRelease {
    public final PressInteraction press;

    public PressRelease(PressInteraction press) {
        this.press = press;
    }
}
