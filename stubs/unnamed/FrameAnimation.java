/* Stand-in for a Compose animation whose frames a FrameCallback drives. */
package unnamed;

public class FrameAnimation {
}
