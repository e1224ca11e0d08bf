/* Stand-in for Compose foundation's PressInteraction.Cancel of a press. */
package unnamed;

public final class PressCancel {
    public final PressInteraction press;

    public PressCancel(PressInteraction press) {
        this.press = press;
    }
}
