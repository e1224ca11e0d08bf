/* Stand-in for Compose foundation's PressInteraction.Cancel of a press. */
package unnamed;

public final class v01 {
    public final w01 press;

    public v01(w01 press) {
        this.press = press;
    }
}
