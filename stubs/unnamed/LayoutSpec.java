/* Stand-in for a Compose layout parameters holder. */
package unnamed;

public class LayoutSpec {
}
