/* Stand-in for a Compose material colors holder. */
package unnamed;

public class ColorSet {
}
