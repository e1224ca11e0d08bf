/* Stand-in for the completed state of a kotlinx.coroutines job. */
package unnamed;

public class Done {
}
