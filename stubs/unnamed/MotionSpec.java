/* Stand-in for a Compose animation spec holder. */
package unnamed;

public class MotionSpec {
}
