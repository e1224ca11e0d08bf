/* Stand-in for the state a bundled Compose value provider reads. */
package unnamed;

public class SourceState {
}
