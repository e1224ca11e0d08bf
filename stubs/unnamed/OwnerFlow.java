/* Stand-in for a Compose runtime flow of owner changes. */
package unnamed;

public class OwnerFlow {
}
