/* Stand-in for a Compose runtime owner's state. */
package unnamed;

public class OwnerState {
}
