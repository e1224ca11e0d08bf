/* Stand-in for Compose foundation's PressInteraction.Release of a press. */
package unnamed;

public final class x01 {
    public final w01 press;

    public x01(w01 press) {
        this.press = press;
    }
}
