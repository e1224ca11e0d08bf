/* Stand-in for the value a Compose modifier node shares with its subtree. */
package unnamed;

public class SharedValue {
}
