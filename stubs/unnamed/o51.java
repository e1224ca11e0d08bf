/* Stand-in for a Compose UI value passed as the first argument of h61.d. */
package unnamed;

public class o51 {
}
