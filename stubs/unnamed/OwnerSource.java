/* Stand-in for a Compose runtime source of owners. */
package unnamed;

public class OwnerSource {
}
